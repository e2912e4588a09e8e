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

/**
 * List adapter for supply messages: text, pictures, a recording, and owner-only delete and status
 * controls. One MediaPlayer is shared by all rows.
 */
public final class SupplyMessageAdapter extends BaseAdapter
{

    public SupplyMessageAdapter(Context ctx, List<PicSupplyMessage> items)
    {
        player = null;
        context = ctx;
        messages = items;
        // If creating the player fails, player stays null; stopAudio tolerates that.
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
     * Resets and stops the shared player, whichever row started it. Does nothing when no player
     * exists.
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

    public final Object getItem(int i)
    {
        return messages.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(final int position, View view, ViewGroup viewgroup)
    {
        SupplyMessageViewHolder supplymessageviewholder;
        // View-holder pattern: findViewById runs once per inflated row, not on every bind.
        if(view == null)
        {
            supplymessageviewholder = new SupplyMessageViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.msg_supply_item, null);
            supplymessageviewholder.iconView = (ImageView)view.findViewById(R.id.iv_user_icon);
            supplymessageviewholder.nameView = (TextView)view.findViewById(R.id.tv_user_name);
            supplymessageviewholder.contentView = (TextView)view.findViewById(R.id.tv_msg);
            supplymessageviewholder.timeView = (TextView)view.findViewById(R.id.tv_time);
            supplymessageviewholder.pickupView = (TextView)view.findViewById(R.id.tv_pickup);
            supplymessageviewholder.descView = (TextView)view.findViewById(R.id.tv_desc);
            supplymessageviewholder.lookAllButton = (Button)view.findViewById(R.id.btn_look_all);
            supplymessageviewholder.voiceButton = (Button)view.findViewById(R.id.btn_voice);
            supplymessageviewholder.picGrid = (GridView)view.findViewById(R.id.gridview_pic);
            supplymessageviewholder.deleteButton = (Button)view.findViewById(R.id.btn_del);
            supplymessageviewholder.callPhoneButton = (Button)view.findViewById(R.id.btn_call_phone);
            supplymessageviewholder.picView = (ImageView)view.findViewById(R.id.iv_pic);
            supplymessageviewholder.statusView = (TextView)view.findViewById(R.id.tv_status);
            view.setTag(supplymessageviewholder);
        } else
        {
            supplymessageviewholder = (SupplyMessageViewHolder)view.getTag();
        }
        PicSupplyMessage picsupplymessage = messages.get(position);
        supplymessageviewholder.nameView.setText(picsupplymessage.getCreatorName());
        supplymessageviewholder.contentView.setText(picsupplymessage.getProductName());
        // The static SimpleDateFormat is not thread-safe, so binding must stay on the UI thread.
        supplymessageviewholder.timeView.setText(timeFormat.format(picsupplymessage.getCreateTime()));
        // Every branch sets visibility explicitly because
        // rows are recycled.
        if(TextUtils.isEmpty(picsupplymessage.getmName()))
        {
            supplymessageviewholder.pickupView.setVisibility(View.GONE);
        } else
        {
            supplymessageviewholder.pickupView.setVisibility(View.VISIBLE);
            // The name is HTML-escaped before going into the HTML string resource, so markup in
            // user text shows literally.
            supplymessageviewholder.pickupView.setText(Html.fromHtml(String.format(context.getString(R.string.msg_pick_up), new Object[] {
                TextUtils.htmlEncode(picsupplymessage.getmName())
            })));
        }
        if(TextUtils.isEmpty(picsupplymessage.getRemark()))
        {
            supplymessageviewholder.descView.setVisibility(View.GONE);
        } else
        {
            supplymessageviewholder.descView.setVisibility(View.VISIBLE);
            supplymessageviewholder.descView.setText(Html.fromHtml(String.format(context.getString(R.string.msg_desc), new Object[] {
                TextUtils.htmlEncode(picsupplymessage.getRemark())
            })));
        }
        String pic = picsupplymessage.getPic();
        if(pic != null)
        {
            // Pictures arrive as one ";"-separated string. "a.jpg;b.jpg" gives two URLs and uses
            // the grid; "a.jpg" alone uses the single image view.
            String picUrls[] = pic.split(";");
            if(picUrls != null && picUrls.length > 0)
            {
                if(picUrls.length == 1)
                {
                    ImageLoader.getInstance().displayImage(picUrls[0], supplymessageviewholder.picView, BaseApplication.imageOptions);
                    supplymessageviewholder.picView.setVisibility(View.VISIBLE);
                    supplymessageviewholder.picGrid.setVisibility(View.GONE);
                } else
                {
                    List<String> list = Arrays.asList(picUrls);
                    supplymessageviewholder.picGrid.setAdapter(new PicGridAdapter(list, context));
                    supplymessageviewholder.picView.setVisibility(View.GONE);
                    supplymessageviewholder.picGrid.setVisibility(View.VISIBLE);
                }
                // Both listeners receive the whole URL array, whichever picture was tapped.
                supplymessageviewholder.picView.setOnClickListener(new PicPreviewClickListener(this, picUrls));
                supplymessageviewholder.picGrid.setOnItemClickListener(new PicItemClickListener(this, picUrls));
            }
        } else
        {
            supplymessageviewholder.picView.setVisibility(View.GONE);
            supplymessageviewholder.picGrid.setVisibility(View.GONE);
        }
        String audioUrl = picsupplymessage.getAudioUrl();
        if(audioUrl != null && !"".equals(audioUrl))
        {
            // The voice button appears only once the recording is cached. Until then the download
            // below fills the cache and refreshes the list.
            if(audioCache.get(audioUrl) != null)
            {
                supplymessageviewholder.voiceButton.setVisibility(View.VISIBLE);
                // The label starts with the length and a double quote, e.g. 12 gives 12"; the play
                // and completion listeners keep the text before the first space.
                supplymessageviewholder.voiceButton.setText(picsupplymessage.getAudioLength() + "\" \u70B9\u51FB\u542C\u5F55\u97F3");
            } else
            {
                supplymessageviewholder.voiceButton.setVisibility(View.GONE);
            }
            supplymessageviewholder.voiceButton.setOnClickListener(new AudioPlayClickListener(this, audioUrl));
            // Download the recording once when external storage is available
            if(audioCache.get(audioUrl) == null && Environment.getExternalStorageState().equals("mounted"))
                (new AudioDownloadThread(this, audioUrl, new AudioDownloadListener(this, audioUrl))).start();
        } else
        {
            supplymessageviewholder.voiceButton.setVisibility(View.GONE);
        }
        supplymessageviewholder.callPhoneButton.setOnClickListener(new CallPhoneClickListener(this, picsupplymessage));
        supplymessageviewholder.deleteButton.setOnClickListener(new DeleteMessageClickListener(this, picsupplymessage));
        // The description collapses to 5 lines. The check is posted so getLineCount is read after
        // layout.
        final TextView contentView = supplymessageviewholder.descView;
        final Button lookAllButton = supplymessageviewholder.lookAllButton;
        contentView.setMaxLines(5);
        // This label must equal the string ExpandToggleClickListener compares against.
        lookAllButton.setText("\u67E5\u770B\u5168\u6587");
        contentView.post(new ExpandCheckRunnable(this, contentView, lookAllButton));
        lookAllButton.setOnClickListener(new ExpandToggleClickListener(this, contentView, lookAllButton));
        String userMobile = PrefsUtil.getString("user_mobile");
        // Own messages show delete and status instead of the call button
        if(!StringUtil.isEmpty(userMobile) && picsupplymessage.getCreatorMobile().equals(userMobile))
        {
            supplymessageviewholder.deleteButton.setVisibility(View.VISIBLE);
            supplymessageviewholder.callPhoneButton.setVisibility(View.GONE);
            supplymessageviewholder.statusView.setVisibility(View.VISIBLE);
            // Codes 1–5 map to labels. Any other value keeps the status text and color of a
            // recycled row.
            switch(picsupplymessage.getStatus())
            {
            default:
                break;

            case 1:
                supplymessageviewholder.statusView.setTextColor(context.getResources().getColor(R.color.status_pass));
                supplymessageviewholder.statusView.setText(context.getString(R.string.status_pass));
                break;

            case 2:
                supplymessageviewholder.statusView.setTextColor(context.getResources().getColor(R.color.status_unpass));
                supplymessageviewholder.statusView.setText(context.getString(R.string.status_overdue));
                break;

            case 3:
                supplymessageviewholder.statusView.setTextColor(context.getResources().getColor(R.color.status_unpass));
                supplymessageviewholder.statusView.setText(context.getString(R.string.status_close));
                break;

            case 4:
                supplymessageviewholder.statusView.setTextColor(context.getResources().getColor(R.color.status_unpass));
                supplymessageviewholder.statusView.setText(context.getString(R.string.status_unpass));
                break;

            case 5:
                supplymessageviewholder.statusView.setTextColor(context.getResources().getColor(R.color.status_auditting));
                supplymessageviewholder.statusView.setText(context.getString(R.string.status_auditing));
                break;
            }
        } else
        {
            supplymessageviewholder.deleteButton.setVisibility(View.GONE);
            supplymessageviewholder.callPhoneButton.setVisibility(View.VISIBLE);
            supplymessageviewholder.statusView.setVisibility(View.GONE);
        }
        if(deleteHidden)
            supplymessageviewholder.deleteButton.setVisibility(View.GONE);
        return view;
    }

    private List<PicSupplyMessage> messages;
    MediaPlayer player;
    Context context;
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Static and keyed by audio URL, so it is shared by all adapters for the process lifetime. It
     * is written on the download thread and read on the UI thread.
     */
    static Map<String, AudioCacheEntry> audioCache = Collections.synchronizedMap(new HashMap<String, AudioCacheEntry>());
    private boolean deleteHidden;
}
