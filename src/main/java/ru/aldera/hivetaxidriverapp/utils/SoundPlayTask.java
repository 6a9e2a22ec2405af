/*
 * Plays the bundled sound at one index. If no sample id is cached yet, it loads the sound into the
 * owner's SoundPool first.
 */
package ru.aldera.hivetaxidriverapp.utils;

import ru.aldera.hivetaxidriverapp.App;

final class SoundPlayTask
	implements Runnable
{

	final SoundPlayer owner;
	final int index;
	final boolean loop;

	SoundPlayTask(SoundPlayer soundPlayer1, int i, boolean loop)
	{
		owner = soundPlayer1;
		index = i;
		this.loop = loop;
	}

	public final void run()
	{
		try {
			// A negative id means the sample is not loaded. The load result is cached so later
			// runs play it directly, and the listener plays it when loading completes.
			if (owner.soundIds[index] >= 0) {
				int id = owner.soundPool.play(owner.soundIds[index], 1.0F, 1.0F, 1, loop ? -1 : 0, 1.0F);
				if (loop) {
					owner.playingStreamId = id;
				}
			} else {
				owner.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
				owner.soundIds[index] = owner.soundPool.load(App.instance, owner.soundResIds[index], 1);
			}
		} catch (Exception e) {

		}
	}
}
