/*
 * Shrinks a TextView's text size until its text fits the view's inner width within a line limit,
 * searching between zero and a maximum pixel size. While enabled, a text watcher and a
 * layout-change listener call autoFit on each text or layout change, and disabling detaches them
 * and restores the size captured at construction. The setters store a new precision, line limit or
 * maximum, refit only when the value differs, and return the helper for chaining.
 */
package com.lanbedor.mobsite.widget.autofittextview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Internal helper class which performs the resizing operations on a {@link android.widget.TextView}.
 */
public final class AutoFitHelper {

  TextView               textView;
  private TextPaint      textPaint;
  private float          defaultTextSize;
  private boolean        enabled;
  /**
   * Created bound to this helper but attached to the view only by setEnabled(true), since enabled
   * starts false.
   */
  private TextWatcher    textWatcher        = new ResizeTextWatcher( this );
  private View.OnLayoutChangeListener layoutListener     = new AutoFitLayoutListener( this );
  ArrayList<Object>     listeners;
  private int            maxLines;
  float                  minTextSize;
  float                  maxTextSize;
  float                  precision;

  /**
   * Starts with the view's current pixel size as both default and maximum, a floor of 8sp in
   * pixels (16px at scaledDensity 2) and a search precision of half a pixel.
   */
  AutoFitHelper( final TextView textView ) {

    DisplayMetrics metrics = textView.getContext().getResources().getDisplayMetrics();
    final float scaledDensity = metrics.scaledDensity;
    //8sp
    final float minTextSize = 8 * scaledDensity;

    this.textView = textView;
    this.textPaint = new TextPaint();

    setDefaultTextSize( textView.getTextSize() );

    TransformationMethod method = textView.getTransformationMethod();
    int maxLines;

    // A single-line transformation forces a one-line limit; the -1 kept on older platforms, like
    // any limit of zero or below, makes autoFit do nothing.
    if ( method != null && ( method instanceof SingleLineTransformationMethod ) ) {
      maxLines = 1;
    } else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
      maxLines = textView.getMaxLines();
    } else {
      // Default to unlimited
      maxLines = -1;
    }

    this.maxLines = maxLines;
    this.minTextSize = minTextSize;
    this.maxTextSize = this.defaultTextSize;
    this.precision = 0.5F;
  }

  /**
   * Binary search over pixel sizes: each step sets the paint to the midpoint, lays the text out at
   * width w, and moves toward smaller sizes when there are too many lines or the widest line
   * exceeds w, toward larger ones otherwise. For example, low 0 and high 48 tries 24; if 24px
   * wraps to three lines with maxLines 2, the next range is 0 to 24. It returns low once the range
   * is narrower than precision, or mid when the widest line equals w exactly.
   */
  private static float findLargestTextSize( final CharSequence text, final TextPaint paint, final float w,
      final int maxLines, final float low, final float high, final float precision, final DisplayMetrics metrics ) {

    final float mid = ( low + high ) / 2.0f;
    paint.setTextSize( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_PX, mid,
        metrics ) );

    StaticLayout layout = null;
    int lineCount = 1;
    // With a one-line limit no layout is built and the line count is taken as 1, so only the
    // measured width decides.
    if ( maxLines != 1 ) {
      layout = new StaticLayout( text, paint, (int) w, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true );
      lineCount = layout.getLineCount();
    }

    if ( lineCount > maxLines ) {
      // Too big, search lower
      if ( high - low < precision ) {
        // Reached highest size possible at this precision
        return low;
      }
      return findLargestTextSize( text, paint, w, maxLines, low, mid, precision, metrics );
    } else if ( lineCount < maxLines ) {
      // Too small, search high
      return findLargestTextSize( text, paint, w, maxLines, mid, high, precision, metrics );
    }

    float maxLineWidth = 0.0F;

    if ( maxLines == 1 ) {
      maxLineWidth = paint.measureText( text, 0, text.length() );
    } else {
      for ( int i = 0; i < lineCount; ++i ) {
        if ( layout.getLineWidth( i ) > maxLineWidth ) {
          maxLineWidth = layout.getLineWidth( i );
        }
      }
    }

    if ( high - low < precision ) {
      // Reached highest size possible at this precision
      return low;
    }

    if ( maxLineWidth > w ) {
      // Too wide, search lower
      return findLargestTextSize( text, paint, w, maxLines, low, mid, precision, metrics );
    } else if ( maxLineWidth < w ) {
      // Too narrow, search higher
      return findLargestTextSize( text, paint, w, maxLines, mid, high, precision, metrics );
    } else {
      // equal
      return mid;
    }

  }

  private void notifyListeners() {

    if ( listeners != null ) {
      for ( final Object listener : listeners ) {}
    }
  }

  public AutoFitHelper setPrecision( final float precision ) {

    if ( this.precision != precision ) {
      this.precision = precision;
      autoFit();
    }

    return this;
  }

  public AutoFitHelper setMaxLines( final int maxLines ) {

    if ( this.maxLines != maxLines ) {
      this.maxLines = maxLines;
      autoFit();
    }

    return this;
  }

  /**
   * Converts size to pixels with the context's display metrics, or the system's without a context,
   * and uses it as the new maximum; 20sp at scaledDensity 3 gives 60px. The view's own size
   * changes only through the refit.
   */
  public AutoFitHelper setTextSize( final int unit, final float size ) {

    Context context = this.textView.getContext();
    Resources r = Resources.getSystem();

    if ( context != null ) {
      r = context.getResources();
    }

    float newSize = TypedValue.applyDimension( unit, size, r.getDisplayMetrics() );
    if ( newSize != this.maxTextSize ) {
      this.maxTextSize = newSize;
      this.autoFit();
    }
    return this;

  }

  /**
   * Enabling attaches both listeners and fits at once; disabling detaches them and restores
   * defaultTextSize with unit 0, which is pixels.
   */
  public AutoFitHelper setEnabled( final boolean enabled ) {

    if ( this.enabled != enabled ) {
      this.enabled = enabled;

      if ( enabled ) {
        this.textView.addTextChangedListener( this.textWatcher );
        this.textView.addOnLayoutChangeListener( this.layoutListener );
        this.autoFit();
      } else {
        this.textView.removeTextChangedListener( this.textWatcher );
        this.textView.removeOnLayoutChangeListener( this.layoutListener );
        this.textView.setTextSize( 0, this.defaultTextSize );
      }
    }
    return this;
  }

  /**
   * Does nothing until the view has a positive inner width, and notifies listeners only if the
   * final size differs from the size at entry; resizing is true only while this runs.
   */
  final void autoFit() {

    float oldTextSize = this.textView.getTextSize();
    this.resizing = true;
    final TextView textView = this.textView;
    final TextPaint paint = this.textPaint;
    final float minTextSize = this.minTextSize;
    final float maxTextSize = this.maxTextSize;
    final int maxLines = this.maxLines;
    final float precision = this.precision;

    if ( maxLines > 0 && maxLines != Integer.MAX_VALUE ) {
      final int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
      if ( targetWidth > 0 ) {
        CharSequence text = textView.getText();
        // The transformed text is measured so wrapping matches what the view displays.
        final TransformationMethod method = textView.getTransformationMethod();
        if ( method != null ) {
          text = method.getTransformation( text, textView );
        }

        Context context = textView.getContext();
        Resources r = Resources.getSystem();
        DisplayMetrics displayMetrics;

        if ( context != null ) {
          r = context.getResources();
        }
        displayMetrics = r.getDisplayMetrics();

        // Copying the view's paint keeps its typeface and style for measuring before the size is
        // overridden.
        paint.set( textView.getPaint() );
        paint.setTextSize( maxTextSize );

        float size = maxTextSize;
        // Multi-line text, or a single line that fits at the maximum, is laid out at the maximum
        // and searched only if it exceeds the line limit; a single line too wide at the maximum
        // goes straight to the search.
        if ( ( maxLines != 1 ) || !( paint.measureText( text, 0, text.length() ) > (float) targetWidth ) ) {

          paint.setTextSize( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_PX, maxTextSize,
              displayMetrics ) );
          StaticLayout layout = new StaticLayout( text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true );
          if ( layout.getLineCount() > maxLines ) {

            size = findLargestTextSize( text, paint, targetWidth, maxLines, 0, maxTextSize, precision,
                displayMetrics );
          }

        } else {
          size = findLargestTextSize( text, paint, targetWidth, maxLines, 0, maxTextSize, precision,
              displayMetrics );
        }
        // Clamped from below, so text that fits only under minTextSize still gets minTextSize.
        textView.setTextSize( TypedValue.COMPLEX_UNIT_PX, ( size < minTextSize ? minTextSize : size ) );
      }
    }

    this.resizing = false;

    if ( this.textView.getTextSize() != oldTextSize ) {
      notifyListeners();
    }
  }

  boolean resizing;

  final void setDefaultTextSize( final float defaultTextSize ) {

    if ( this.defaultTextSize != defaultTextSize ) {
      this.defaultTextSize = defaultTextSize;
    }
  }

}
