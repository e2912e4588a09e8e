/*
 * Receives the resolved video URL. A non-null URL is written, with an empty title, into the
 * source-and-play command at registry slot 0, and that command is performed. A null URL makes the
 * activity show its play error.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.remoteplayer.command.Command;
import com.lanbedor.mobsite.remoteplayer.command.CommandRegistry;
import com.lanbedor.mobsite.remoteplayer.command.SetSourceAndPlayCommand;
import com.lanbedor.mobsite.remoteplayer.iqiyi.UrlCallback;

final class VideoUrlCallback implements UrlCallback {
    final VideoPlayClickListener player;

    VideoUrlCallback(VideoPlayClickListener player) {
        this.player = player;
    }

    @Override
    public final void onUrlResolved(String url) {
        if (url != null) {

            VideoPlayerController controller = player.activity.playerController;
            CommandRegistry registry = player.activity.commandRegistry;

            // The URL and an empty title are packed as a pair before being copied into the
            // command.
            String[] urlTuple = new String[2];
            urlTuple[0] = url;
            urlTuple[1] = "";
            // Slot 0 is cast to SetSourceAndPlayCommand below, so the registry has to hold that
            // type at index 0.
            Command command = registry.actions.get(0);
            if (urlTuple[0] != null && urlTuple[1] != null) {
                ((SetSourceAndPlayCommand)registry.actions.get(0)).url = urlTuple[0];
                ((SetSourceAndPlayCommand)registry.actions.get(0)).title = urlTuple[1];
            } else {
                command = registry.actions.get(8);
            }

            command.perform();
        } else {
            player.activity.showPlayError();
        }
    }
}
