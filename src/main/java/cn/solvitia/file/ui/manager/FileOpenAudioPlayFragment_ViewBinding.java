/*
 * Binds the audio-play fragment's views by id with ButterKnife: icon, pause and play images, file
 * name and size, played and total time labels, and the seek bar. unbind clears each of the eight
 * fields and may run only once per binding. Only a constructor taking a source View exists, so the
 * caller passes the fragment's inflated root.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileOpenAudioPlayFragment_ViewBinding implements Unbinder {
  private FileOpenAudioPlayFragment target;

  public FileOpenAudioPlayFragment_ViewBinding(FileOpenAudioPlayFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids, or holding the wrong view
    // class, fails while binding.
    target.iftvAudioIcon = Utils.findRequiredViewAsType(source, R.id.iftv_audio_icon, "field 'iftvAudioIcon'", IconFontTextView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvAudioPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tvAudioPlayed'", TextView.class);
    target.tvAudioLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvAudioLength'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    FileOpenAudioPlayFragment target = this.target;
    // A null target shows unbind already ran, so a second call throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so code that touches them after unbind sees null.
    target.iftvAudioIcon = null;
    target.ivPause = null;
    target.ivPlay = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvAudioPlayed = null;
    target.tvAudioLength = null;
    target.seekBar = null;
  }
}
