/*
 * Binds the step-two registration fragment to its inflated layout. inject looks up each required
 * view by id, stores it in the fragment's field and attaches click handlers, and reset clears
 * those fields again. Every lookup goes through Butterknife's Finder, so inject must run on an
 * existing view tree. reset belongs where that tree is being discarded. All handlers are
 * DebouncingOnClickListener instances, which ignore repeated clicks arriving in quick succession.
 * Several views share a handler: four of them clear the plate and reopen the mask dialog through
 * onClearClick, and three frames get a click binding but no field.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FRegStepTwo$$ViewInjector {
    /**
     * source is the view tree to search. finder and target are final so the anonymous listeners
     * below can capture target and call back into the fragment.
     */
    @SuppressWarnings("UnusedParameters")
    public static void inject(final Finder finder, final FRegStepTwo target, Object source) {
        // Reused for every lookup that needs both a field and a listener: the listener goes on the
        // plain View, the field gets the typed cast.
        View view;
            // findRequiredView fails with an error carrying the quoted description when the id is
            // absent from source, so a layout missing any of these ids stops injection at that
            // lookup.
            target.activityKeyboardview = (LinearLayout) finder.findRequiredView(source, R.id.activity_keyboardview, "field 'activityKeyboardview'");
            // The quoted text only feeds the lookup error message; the handler actually bound to
            // this block below is onClearClick.
            view = (View) finder.findRequiredView(source, R.id.blok_edit_click, "field 'blokEditClick' and method 'setNewMask'");
                target.blokEditClick = (LinearLayout) view;

                    // Clicking the edit block clears the plate field and shows the mask dialog
                    // again, the same action the three image views below trigger.
                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onClearClick();
                                }
                            });
            // The flag image shares the clear-and-choose-again behaviour of the edit block.
            view = (View) finder.findRequiredView(source, R.id.image_flag, "field 'image_flag' and method 'setNewMask'");
                target.image_flag = (ImageView) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onClearClick();
                                }
                            });
            // The year spinner and the brand, model and colour labels only get fields here; their
            // taps are handled by the surrounding frames bound further down.
            target.stepTwoYear = (Spinner) finder.findRequiredView(source, R.id.step_two_year, "field 'stepTwoYear'");
            target.stepTwoBrands = (TextView) finder.findRequiredView(source, R.id.step_two_brands, "field 'stepTwoBrands'");
            target.stepTwoModels = (TextView) finder.findRequiredView(source, R.id.step_two_models, "field 'stepTwoModels'");
            target.stepTwoColors = (TextView) finder.findRequiredView(source, R.id.step_two_colors, "field 'stepTwoColors'");
            // The plate EditText is stored and also, on click, runs onRegNumFrameClick, which
            // focuses it and restarts the keyboard timer.
            view = (View) finder.findRequiredView(source, R.id.step_two_reg_num, "field 'stepTwoRegNum' and method 'initEdit'");
                target.stepTwoRegNum = (EditText) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onRegNumFrameClick();
                                }
                            });
            target.stepTwoBodyTypes = (TextView) finder.findRequiredView(source, R.id.step_two_body_types, "field 'stepTwoBodyTypes'");
            // The send button runs onSendClick, which validates the whole form before moving on to
            // the phone step.
            view = (View) finder.findRequiredView(source, R.id.send_step_two_button, "field 'sendStepTwoButton' and method 'sendStepTwoButton'");
                target.sendStepTwoButton = (Button) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onSendClick();
                                }
                            });
            target.stepTwoScroll = (ScrollView) finder.findRequiredView(source, R.id.step_two_scroll, "field 'stepTwoScroll'");
            // The label over the plate field routes to onOkClick; that method opens the mask
            // dialog only when no country is chosen yet and the field is empty.
            view = (View) finder.findRequiredView(source, R.id.text_step_two_reg_num, "field 'textStepTwoRegNum' and method 'focusEdit'");
                target.textStepTwoRegNum = (TextView) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0) {
                                    target.onOkClick();
                                }
                            });
            // Second flag image, again bound to onClearClick.
            view = (View) finder.findRequiredView(source, R.id.activity_image_flag, "field 'activityImageFlag' and method 'setNewMask'");
                target.activityImageFlag = (ImageView) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onClearClick();
                                }
                            });
            // The plate picture also clears the plate and reopens the mask dialog.
            view = (View) finder.findRequiredView(source, R.id.activity_reg_num_image, "field 'activityRegNumImage' and method 'setNewMask'");
                target.activityRegNumImage = (ImageView) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onClearClick();
                                }
                            });
            // The only frame that is also kept as a field; its click opens list step 4 through
            // onBodyTypesClick.
            view = (View) finder.findRequiredView(source, R.id.step_two_body_types_frame, "field 'stepTwoBodyTypesFrame' and method 'onStepTwoBodyTypesFrame'");
                target.stepTwoBodyTypesFrame = (FrameLayout) view;

                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick(
                                        View p0
                                ) {
                                    target.onBodyTypesClick();
                                }
                            });
            // No field is assigned for this frame, so reset has nothing to clear for it; the click
            // alone opens list step 1 via onBrandsClick.
            view = (View) finder.findRequiredView(source, R.id.step_two_brands_frame, "method 'onStepTwoBrandsFrame'");
                    view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(
                                View p0
                        ) {
                            target.onBrandsClick();
                        }
                    });
            view = (View) finder.findRequiredView(source, R.id.step_two_models_frame, "method 'onStepTwoModelsFrame'");
                    view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(
                                View p0
                        ) {
                            // The models frame goes through onModelsClick, which requires the step
                            // 1 item first.
                            target.onModelsClick();
                        }
                    });
            // Colour frame, click only; onColorsClick opens list step 3.
            view = (View) finder.findRequiredView(source, R.id.step_two_colors_frame, "method 'onStepTwoColorsFrame'");
                    view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(
                                View p0
                        ) {
                            target.onColorsClick();
                        }
                    });
    }

    /**
     * Nulls the same fifteen fields inject assigned, so the fragment keeps no references to views
     * after its view is destroyed; the click listeners stay on the views themselves.
     */
    public static void reset(FRegStepTwo target) {
        target.activityKeyboardview = null;
        target.blokEditClick = null;
        target.image_flag = null;
        target.stepTwoYear = null;
        target.stepTwoBrands = null;
        target.stepTwoModels = null;
        target.stepTwoColors = null;
        target.stepTwoRegNum = null;
        target.stepTwoBodyTypes = null;
        target.sendStepTwoButton = null;
        target.stepTwoScroll = null;
        target.textStepTwoRegNum = null;
        target.activityImageFlag = null;
        target.activityRegNumImage = null;
        target.stepTwoBodyTypesFrame = null;
    }
}
