/*
 * Plays a sound once SoundPool finishes loading it, for the task that started the load. A looping
 * play stores its stream id on the owner so stopSound can end it.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.media.SoundPool;

final class SoundLoadListener
	implements android.media.SoundPool.OnLoadCompleteListener
{

	final SoundPlayTask task;

	SoundLoadListener(SoundPlayTask soundPlayTask)
	{
		task = soundPlayTask;
	}

	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		int streamId = soundPool.play(task.owner.soundIds[task.index], 1.0F, 1.0F, 1, task.loop ? -1 : 0, 1.0F);
		if (task.loop) {
			task.owner.playingStreamId = streamId;
		}
	}
}
