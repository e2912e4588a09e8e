/*
 * Maps integer command codes to Command objects built once around one player. Both lookups send
 * out-of-range codes to the NullCommand at index 8. The command objects are shared, so values
 * written by getActionWithValue remain for later calls.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import java.util.ArrayList;
import java.util.List;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;

public final class CommandRegistry {

	private static CommandRegistry instance = null;

	public List<Command> actions;

	/**
	 * Creates new <tt>CommandRegistry</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	private CommandRegistry(PlayerControl videoPlayer) {
		// List order fixes the codes (0 source, 1 start, 2 volume, 3 mute, 4 pause, 5 seek, 6
		// stop, 7 state); the lookups assume index 8 is NullCommand.
		this.actions = new ArrayList<Command>();
		actions.add(new SetSourceAndPlayCommand(videoPlayer, "", ""));
		actions.add(new StartCommand(videoPlayer));
		actions.add(new VolumeCommand(videoPlayer));
		actions.add(new MuteCommand(videoPlayer));
		actions.add(new PauseCommand(videoPlayer));
		actions.add(new SeekCommand(videoPlayer));
		actions.add(new StopCommand(videoPlayer));
		actions.add(new GetStateCommand(videoPlayer));
		actions.add(new NullCommand());
	}

	public static synchronized CommandRegistry getInstance(
			PlayerControl videoPlayer) {
		// Returns the stored registry when one is set, otherwise builds a new one for the given
		// player.
		return instance != null ? instance : new CommandRegistry(videoPlayer);
	}

	public final Command getAction(int index) {
		if (index < 0 || index >= actions.size())
			index = 8;
		Command command = actions.get(index);
		// Codes 0, 2, 3 and 5 are swapped for the NullCommand, so getAction(2) yields a command
		// whose perform returns null.
		switch (index) {
		case 0:
			command = actions.get(8);
			break;

		case 2:
			command = actions.get(8);
			break;

		case 3:
			command = actions.get(8);
			break;

		case 5:
			command = actions.get(8);
			break;

		case 1:
		case 4:
		case 6:
		case 7:
		default:
			break;
		}
		return command;
	}

	public final Command getActionWithValue(int index, int... values) {
		if (index < 0 || index >= actions.size())
			index = 8;
		Command command = actions.get(index);
		switch (index) {
		// Codes 2 and 5 need at least one value, or values[0] throws; for example (5, 30) sets the
		// shared seek target to 30 seconds.
		case 2:
			((VolumeCommand) actions.get(2)).volumeStep = values[0];
			break;

		case 5:
			((SeekCommand) actions.get(5)).position = values[0];
			break;

		case 0:
		case 3:
			command = actions.get(8);
			break;
		case 1:
		case 4:
		case 6:
		default:
			break;
		}
		return command;
	}
}
