/*
 * Drives the custom on-screen keyboard used to type a vehicle registration number in the step-two
 * fragment. The constructor binds a KeyboardView in the activity to a keyboard layout and a
 * KeyboardActionListener, and keeps the system soft keyboard hidden. bindRegNumField attaches
 * focus, click and touch handlers to the number field, and focus changes call showKeyboard or
 * hideKeyboard. Both toggle the fragment's keyboard container and the view's enabled state.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.IBinder;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class RegNumKeyboard
{
    private KeyboardView keyboardView;
    ActivityRegistration activity;
    /**
     * The listener gets this object and later reads activity, regNumber and stepTwoFragment; these
     * are null when the initializer runs but are set before any key event can arrive.
     */
    private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardActionListener(this);
    private final int keyboardLayout;
    /**
     * Template string the key listener checks position by position to decide when to call
     * showKeyboard.
     */
    final String regNumber;
    FRegStepTwo stepTwoFragment;

public RegNumKeyboard(FRegStepTwo fregsteptwo, int regNumLength, int regNumMask, String defaultRegNum)
{
    super();
    regNumber = defaultRegNum;
    stepTwoFragment = fregsteptwo;
    // Must be constructed while the fragment is attached to an ActivityRegistration, since the
    // cast and the findViewById call depend on it.
    activity = (ActivityRegistration)fregsteptwo.getActivity();
    keyboardView = (KeyboardView)activity.findViewById(R.id.keyboardview);
    // regNumMask is used as the XML resource id of the keyboard layout.
    Keyboard keyboard = new Keyboard(activity, regNumMask);
    keyboardView.setKeyboard(keyboard);
    keyboardLayout = regNumMask;
    keyboardView.setPreviewEnabled(true);
    keyboardView.setOnKeyboardActionListener(keyboardListener);
    // keep the system soft keyboard hidden
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
}

public final void showKeyboard(View view)
{
    // Restarts the fragment's keyboard timer each time the keyboard is shown.
    stepTwoFragment.restartKeyboardTimer();
    stepTwoFragment.activityKeyboardview.setVisibility(View.VISIBLE);
    keyboardView.setEnabled(true);
    // With a null view the container is still shown but the system input method is not asked to
    // hide.
    if(view != null)
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder ibinder = view.getWindowToken();
        inputmethodmanager.hideSoftInputFromWindow(ibinder, 0);
    }
}

/**
 * Hides the container with GONE so it takes no layout space, and disables the view so it takes no
 * key input.
 */
public final void hideKeyboard()
{
    stepTwoFragment.activityKeyboardview.setVisibility(View.GONE);
    keyboardView.setEnabled(false);
}

/**
 * Needs the activity layout to contain step_two_reg_num; it is found through the activity, not the
 * fragment view.
 */
public final void bindRegNumField(int d)
{
    EditText edittext = (EditText)activity.findViewById(R.id.step_two_reg_num);
    edittext.setOnFocusChangeListener(new FocusChangeListener(this));
    edittext.setOnClickListener(new ViewClickListener(this));
    edittext.setOnTouchListener(new NoKeyboardTouchListener(this));
    // ORs in the no-suggestions flag so the field's other input-type bits are kept.
    edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
}
}
