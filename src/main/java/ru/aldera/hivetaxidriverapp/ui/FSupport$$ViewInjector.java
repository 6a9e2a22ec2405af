/*
 * Binds the support screen's version label and toolbar to FSupport and attaches click listeners to
 * its four link rows. Each lookup fails with its description if the id is missing from the layout.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FSupport$$ViewInjector {
  public static void inject(Finder finder, final FSupport target, Object source) {
    View view;
    target.supportVersion = (TextView) finder.findRequiredView(source, R.id.support_version, "field 'supportVersion'");
    target.toolbar = (ToolbarV1) finder.findRequiredView(source, R.id.support_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.support_gp, "method 'gpClicked'");
    view.setOnClickListener(new SupportGpClickListener(target));
    view = finder.findRequiredView(source, R.id.support_vk, "method 'vkClicked'");
    view.setOnClickListener(new SupportVkClickListener(target));
    view = finder.findRequiredView(source, R.id.support_forum, "method 'forumClicked'");
    view.setOnClickListener(new ForumLinkListener(target));
    view = finder.findRequiredView(source, R.id.support_youtube, "method 'youtubeClicked'");
    view.setOnClickListener(new HelpLinkListener(target));
  }

  /**
   * The link rows keep no fields, so only the two bound fields are cleared.
   */
  public static void reset(FSupport target) {
    target.supportVersion = null;
    target.toolbar = null;
  }
}
