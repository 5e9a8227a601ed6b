/*
 * Connects the views of the share-posting screen to the fields of a SharePushActivity. bind looks
 * up each of eleven views by its resource id in the given source and stores it, cast to the
 * field's declared type, in the matching field. unbind sets the same eleven fields back to null.
 * bind must run before the activity touches any of those fields.
 */
package cn.com.peltetix.wejoy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.widget.TextureVideoView;

public class SharePushActivity$$ViewBinder<T extends SharePushActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout lacking one of these ids makes
   * binding fail at once, and the quoted text names the field in that failure. castView then
   * converts the found View to the field's type; for example, R.id.player becomes the
   * TextureVideoView stored in videoView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_show_address, "field 'location'");
    target.location = finder.castView(view, R.id.layout_show_address, "field 'location'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llMain, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.llMain, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.player, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.player, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    target.ivStartPlay2 = finder.castView(view, R.id.ivStartPlay2, "field 'ivStartPlay2'");
    view = finder.findRequiredView(source, R.id.tvPicNum, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tvPicNum, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.ivVoice, "field 'ivVoice'");
  }

  /**
   * Clears every field that bind filled, so the target no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.location = null;
    target.content = null;
    target.tvAddress = null;
    target.llMain = null;
    target.llContent = null;
    target.tvContent = null;
    target.videoView = null;
    target.ivFace = null;
    target.ivStartPlay2 = null;
    target.tvPicNum = null;
    target.ivVoice = null;
  }
}
