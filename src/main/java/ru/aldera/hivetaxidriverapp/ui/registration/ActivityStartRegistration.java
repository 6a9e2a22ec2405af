/*
 * Entry screen shown before registration or login. It switches between two button panels and a
 * toolbar, starts a `ResendCountdownTimer` while `show12RegCode` is shown, and opens
 * `ActivityLogin` for a result. Its own result is sent back to its caller. The view fields are
 * filled by `ButterKnife.inject`, so they are usable only between `onCreate` and `onDestroy`.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class ActivityStartRegistration extends Activity {

    private CountDownTimer countDownTimer;
    @InjectView(R.id.preparing_cont_buttons)
    FrameLayout preparingContButtons;
    @InjectView(R.id.input_cont_buttons)
    FrameLayout inputContButtons;
    @InjectView(R.id.reg_toolbar)
    LinearLayout toolbar;
    @InjectView(R.id.show_12_reg_code)
    View show12RegCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before `super.onCreate` and `setContentView`, or the
        // inflated views would not use it.
        setTheme(App.appSettings.getTheme());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.f_preparing_for_registration);
        // Binding must come after `setContentView`, because the views are looked up in the content
        // view that call creates.
        ButterKnife.inject(this);

        show12RegCode.setVisibility(View.VISIBLE);
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer.start();
        } else {
            // The timer is kept in a field so that `onDestroy` can cancel it.
            countDownTimer = new ResendCountdownTimer(this, 1000, 100);
            countDownTimer.start();
        }
    }
    /**
     * The login screen reports back through onActivityResult with request code 0; asDriver
     * travels as the "mode_login" extra.
     */
    public final void startLogin(boolean asDriver) {
        Intent intent = new Intent(this, ActivityLogin.class);
        intent.putExtra("mode_login", asDriver);
        startActivityForResult(intent, 0);
    }
    /**
     * Leaves the preparing panel as the only one of the three views that is visible; the input
     * panel and the toolbar end up hidden.
     */
    final void showPreparingButtons() {
        preparingContButtons.setVisibility(View.GONE);
        inputContButtons.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        preparingContButtons.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.preparing_reg)
    public final void onPreparingClick() {
        showPreparingButtons();
    }
    /**
     * The reverse of `showPreparingButtons`: the input panel and the toolbar become visible and
     * the preparing panel is hidden.
     */
    @OnClick(R.id.preparing_input)
    public final void showInputButtons() {
        preparingContButtons.setVisibility(View.GONE);
        inputContButtons.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_FIRST_USER from the login screen is passed on to this screen's caller and closes it; any
        // other result keeps this screen open.
        if (resultCode==RESULT_FIRST_USER) {
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Code 2 differs from `RESULT_OK` (-1), `RESULT_CANCELED` (0) and `RESULT_FIRST_USER` (1),
        // so the caller can tell a back press apart from all three.
        setResult(2);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer from running on for an activity that is being destroyed.
        // `ButterKnife.reset` then clears the view fields.
        if (countDownTimer!=null) countDownTimer.cancel();
        ButterKnife.reset(this);
        super.onDestroy();
    }
}
