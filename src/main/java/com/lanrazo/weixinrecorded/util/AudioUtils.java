/*
 * Requests and abandons transient audio focus for the music stream through the application's
 * AudioManager. Both calls pass a null listener, and any exception is swallowed, so a failure goes
 * unreported.
 */
package com.lanrazo.weixinrecorded.util;

import android.content.Context;
import android.media.AudioManager;

public final class AudioUtils {

	private AudioUtils() {

	}

	public static void requesetAudioFoucus(Context ctx) {
		try{
			AudioManager mAudioManager = (AudioManager) ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		}catch(Exception e){

		}

	}

	public static void abandonAudioFoucus(Context ctx) {
		try {
			AudioManager mAudioManager = (AudioManager) ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			// The null listener here matches the null listener passed in the request.
			mAudioManager.abandonAudioFocus(null);
		} catch(Exception e){

		}

	}
}
