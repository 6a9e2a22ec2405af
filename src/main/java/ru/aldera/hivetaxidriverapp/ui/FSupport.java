/*
 * Shows the support screen with the app version and a toolbar title; FSupport$$ViewInjector wires
 * its link rows.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

/**
 * Служба поддержки
 */
public class FSupport extends LayoutFragment {
	public static LayoutFragment newInstance() {
		return new FSupport().withIntArg("viewId", R.layout.f_support);
	}

	@InjectView(R.id.support_version) TextView supportVersion;
	@InjectView(R.id.support_toolbar) ToolbarV1 toolbar;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Joins the localized prefix and AppVersion.getVersionName() with a single space.
		supportVersion.setText(getString(R.string.support_version_is) + " " + AppVersion.getVersionName());

		toolbar.setHeader(getString(R.string.support_header));
	}
}
