// A plain stand-in for the doll machine device (commanded by its own server, not rebuilt): it keeps the commands it gets.
package com.tencent.tmgp.jjzww.machine;

import java.util.ArrayList;
import java.util.List;

public class DollMachine {

	public static final DollMachine INSTANCE = new DollMachine();

	/** The commands in the order they came: start, move <direction>, stop, grab, camera. */
	public final List<String> commands = new ArrayList<>();
	private boolean catchNext;

	public void start() {
		commands.add("start");
	}

	public void move(String direction) {
		commands.add("move " + direction);
	}

	public void stop() {
		commands.add("stop");
	}

	/** Answers whether the doll was caught: a miss unless a test called catchNextGrab(). */
	public boolean grab() {
		commands.add("grab");
		boolean caught = catchNext;
		catchNext = false;
		return caught;
	}

	public void switchCamera() {
		commands.add("camera");
	}

	public void catchNextGrab() {
		catchNext = true;
	}

	public void reset() {
		commands.clear();
		catchNext = false;
	}
}
