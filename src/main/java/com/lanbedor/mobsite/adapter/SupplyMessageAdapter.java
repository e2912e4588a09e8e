/*
 * Binds supply messages to list rows. A row shows creator, product and time, optional pickup and
 * remark lines, one picture or a picture grid, and a voice button. It also shows either a call
 * button or delete and status controls, depending on whether the logged-in mobile matches the
 * creator. Recordings download in the background into a static, synchronized cache shared by all
 * instances, and a finished download refreshes the list so the voice button appears. Each adapter
 * owns one MediaPlayer, and the small listener classes reach back into its package-visible player
 * and context fields.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.dradelio.mobsite.getway.domain.protocol.PicSupplyMessage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SupplyMessageAdapter extends BaseAdapter
{

    /**
     * If creating or setting up the player fails, player stays null. stopAudio then does nothing,
     * and a play attempt fails inside AudioPlayClickListener's catch.
     */
    public SupplyMessageAdapter(Context ctx, List<PicSupplyMessage> items)
    {
        player = null;
        context = ctx;
        messages = items;
        try
        {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        catch(Exception exception)
        {
            player = null;
        }
    }

    /**
     * The isPlaying guard keeps stop from being called in the idle state, which MediaPlayer
     * rejects. reset always returns the player to idle, ready for the next setDataSource.
     */
    public final void stopAudio()
    {
        if(player != null)
        {
            if(player.isPlaying())
                player.stop();
            player.reset();
        }
    }

    public final int getCount()
    {
        return messages.size();
    }

    public final Object getItem(int position)
    {
        return messages.get(position);
    }

    public final long getItemId(int position)
    {
        return (long)position;
    }

    public final View getView(final int position, View view, ViewGroup parent)
    {
        SupplyMessageViewHolder holder;
        // Every child view is looked up once per new row; a recycled row reuses the holder stored
        // in its tag.
        if(view == null)
        {
            holder = new SupplyMessageViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.msg_supply_item, null);
            holder.iconView = (ImageView)view.findViewById(R.id.iv_user_icon);
            holder.nameView = (TextView)view.findViewById(R.id.tv_user_name);
            holder.contentView = (TextView)view.findViewById(R.id.tv_msg);
            holder.timeView = (TextView)view.findViewById(R.id.tv_time);
            holder.pickupView = (TextView)view.findViewById(R.id.tv_pickup);
            holder.descView = (TextView)view.findViewById(R.id.tv_desc);
            holder.lookAllButton = (Button)view.findViewById(R.id.btn_look_all);
            holder.voiceButton = (Button)view.findViewById(R.id.btn_voice);
            holder.picGrid = (GridView)view.findViewById(R.id.gridview_pic);
            holder.deleteButton = (Button)view.findViewById(R.id.btn_del);
            holder.callPhoneButton = (Button)view.findViewById(R.id.btn_call_phone);
            holder.picView = (ImageView)view.findViewById(R.id.iv_pic);
            holder.statusView = (TextView)view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else
        {
            holder = (SupplyMessageViewHolder)view.getTag();
        }
        PicSupplyMessage message = messages.get(position);
        holder.nameView.setText(message.getCreatorName());
        holder.contentView.setText(message.getProductName());
        holder.timeView.setText(timeFormat.format(message.getCreateTime()));
        // Every branch sets visibility explicitly because
        // rows are recycled.
        if(TextUtils.isEmpty(message.getmName()))
        {
            holder.pickupView.setVisibility(View.GONE);
        } else
        {
            holder.pickupView.setVisibility(View.VISIBLE);
            // The name is HTML-escaped before it goes into the resource format and Html.fromHtml,
            // so markup characters in it show as plain text.
            holder.pickupView.setText(Html.fromHtml(String.format(context.getString(R.string.msg_pick_up), new Object[] {
                TextUtils.htmlEncode(message.getmName())
            })));
        }
        if(TextUtils.isEmpty(message.getRemark()))
        {
            holder.descView.setVisibility(View.GONE);
        } else
        {
            holder.descView.setVisibility(View.VISIBLE);
            // The same escaping keeps the remark literal inside the formatted HTML.
            holder.descView.setText(Html.fromHtml(String.format(context.getString(R.string.msg_desc), new Object[] {
                TextUtils.htmlEncode(message.getRemark())
            })));
        }
        String pic = message.getPic();
        if(pic != null)
        {
            // URLs are separated by ';', so "a.jpg;b.jpg" gives two URLs and the grid. An empty
            // string still yields one element, "", and takes the single-picture branch.
            String picUrls[] = pic.split(";");
            if(picUrls != null && picUrls.length > 0)
            {
                if(picUrls.length == 1)
                {
                    ImageLoader.getInstance().displayImage(picUrls[0], holder.picView, BaseApplication.imageOptions);
                    holder.picView.setVisibility(View.VISIBLE);
                    holder.picGrid.setVisibility(View.GONE);
                } else
                {
                    List<String> list = Arrays.asList(picUrls);
                    // A new grid adapter is set on every bind, replacing the one left by a
                    // recycled row.
                    holder.picGrid.setAdapter(new PicGridAdapter(list, context));
                    holder.picView.setVisibility(View.GONE);
                    holder.picGrid.setVisibility(View.VISIBLE);
                }
                // Both preview listeners are set in either branch; only the visible view can
                // receive the tap.
                holder.picView.setOnClickListener(new PicPreviewClickListener(this, picUrls));
                holder.picGrid.setOnItemClickListener(new PicItemClickListener(this, picUrls));
            }
        } else
        {
            holder.picView.setVisibility(View.GONE);
            holder.picGrid.setVisibility(View.GONE);
        }
        String audioUrl = message.getAudioUrl();
        if(audioUrl != null && !"".equals(audioUrl))
        {
            // The button is shown only once a download has cached the file; until then it stays
            // hidden.
            if(audioCache.get(audioUrl) != null)
            {
                holder.voiceButton.setVisibility(View.VISIBLE);
                // AudioPlayClickListener and AudioCompletionListener split this label on the space
                // and keep the first part, so the label must keep the form <length>" <prompt>.
                holder.voiceButton.setText(message.getAudioLength() + "\" \u70B9\u51FB\u542C\u5F55\u97F3");
            } else
            {
                holder.voiceButton.setVisibility(View.GONE);
            }
            holder.voiceButton.setOnClickListener(new AudioPlayClickListener(this, audioUrl));
            // Download the recording once when external storage is available
            if(audioCache.get(audioUrl) == null && Environment.getExternalStorageState().equals("mounted"))
                (new AudioDownloadThread(this, audioUrl, new AudioDownloadListener(this, audioUrl))).start();
        } else
        {
            holder.voiceButton.setVisibility(View.GONE);
        }
        // Listeners are created anew on each bind, so each one holds this row's message rather
        // than a recycled row's.
        holder.callPhoneButton.setOnClickListener(new CallPhoneClickListener(this, message));
        holder.deleteButton.setOnClickListener(new DeleteMessageClickListener(this, message));
        // Expansion applies to the remark view. The five-line limit and the label are reset on
        // every bind because a recycled row may still be expanded.
        final TextView contentView = holder.descView;
        final Button lookAllButton = holder.lookAllButton;
        contentView.setMaxLines(5);
        lookAllButton.setText("\u67E5\u770B\u5168\u6587");
        // The line count is known only after layout, so the visibility check is posted to the
        // view.
        contentView.post(new ExpandCheckRunnable(this, contentView, lookAllButton));
        lookAllButton.setOnClickListener(new ExpandToggleClickListener(this, contentView, lookAllButton));
        // The logged-in mobile is read from preferences on each bind.
        String userMobile = PrefsUtil.getString("user_mobile");
        // Own messages show delete and status instead of the call button
        if(!StringUtil.isEmpty(userMobile) && message.getCreatorMobile().equals(userMobile))
        {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.callPhoneButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            // Status values other than 1 to 5 set neither text nor color.
            switch(message.getStatus())
            {
            default:
                break;

            case 1:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.status_pass));
                holder.statusView.setText(context.getString(R.string.status_pass));
                break;

            case 2:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.status_unpass));
                holder.statusView.setText(context.getString(R.string.status_overdue));
                break;

            case 3:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.status_unpass));
                holder.statusView.setText(context.getString(R.string.status_close));
                break;

            case 4:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.status_unpass));
                holder.statusView.setText(context.getString(R.string.status_unpass));
                break;

            case 5:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.status_auditting));
                holder.statusView.setText(context.getString(R.string.status_auditing));
                break;
            }
        } else
        {
            holder.deleteButton.setVisibility(View.GONE);
            holder.callPhoneButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        }
        if(deleteHidden)
            holder.deleteButton.setVisibility(View.GONE);
        return view;
    }

    private List<PicSupplyMessage> messages;
    /**
     * Package-visible so that the play, completion and stop paths all drive this one player.
     */
    MediaPlayer player;
    /**
     * Listeners also use the context to show dialogs and start activities. AudioDownloadListener
     * casts it to Activity, so it must be one.
     */
    Context context;
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Static and synchronized, because download threads write entries while the UI thread reads
     * them. Entries are keyed by audio URL and outlive any single adapter.
     */
    static Map<String, AudioCacheEntry> audioCache = Collections.synchronizedMap(new HashMap<String, AudioCacheEntry>());
    private boolean deleteHidden;
}
