/*
 * Dialog that offers the camera or the gallery as a picture source. Each choice starts
 * ImageCropActivity through the host activity, using this dialog's requestCode, and then dismisses
 * the dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanbedor.mobsite.R;

public class ChoosePictureDialogFragment extends DialogFragment {

    /**
     * Argument key for overriding the request code; the class's simple name is used as its prefix.
     */
    public static final String EXTRA_REQUEST_CODE = ChoosePictureDialogFragment.class.getSimpleName()
            + "extra.key.request_code";

    /**
     * Request code the camera and gallery listeners pass to startActivityForResult.
     */
    int requestCode = 10000;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Arguments without this key keep the default of 10000.
            requestCode = getArguments().getInt(EXTRA_REQUEST_CODE, 10000);
        }

        View rootView = inflater.inflate(R.layout.fragment_choose_picture_dialog, container);
        rootView.findViewById(R.id.layout_camera).setOnClickListener(new CameraClickListener(this));
        rootView.findViewById(R.id.layout_gallery).setOnClickListener(new GalleryClickListener(this));
        // The title feature must be requested before the dialog sets its content, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

}
