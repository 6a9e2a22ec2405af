/*
 * Runs the callsign check inside ActivityInitPin. Once the activity exists it requests the car
 * record with a signed GET and shows brand, model, colour and a formatted plate. Submitting a
 * numeric callsign sends a signed find-driver request. Both requests show the activity's progress
 * first. Results are handled by the static onCarInfoLoaded and onCarInfoError and by
 * handleCallsignResult and onRequestFailed.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.CountryData;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.PlateFormat;
import ru.aldera.hivetaxidriverapp.ui.registration.models.VehicleInfo;
import ru.aldera.hivetaxidriverapp.ui.registration.models.WorkerResult;
import ru.aldera.hivetaxidriverapp.ui.views.MaskTextWatcher;
import ru.aldera.hivetaxidriverapp.utils.DialogHelper;
import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;
import ru.aldera.hivetaxidriverapp.utils.RequestSigner;

public class FValidateCallsign extends BaseRegistrationFragment {
    @InjectView(R.id.callsign_value)
    EditText callsignValue;
    @InjectView(R.id.fvc_brand_name_and_model_name)
    TextView brandAndModel;
    @InjectView(R.id.fvc_color_name)
    TextView colorNameCar;
    @InjectView(R.id.fvc_regnum_value)
    TextView regnumValue;
    @InjectView(R.id.fvc_reg_value)
    TextView fvcRegValue;
    @InjectView(R.id.fvc_regnum_img)
    ImageView fvcRegnumImg;

    private MaskTextWatcher regNumMask;

    /**
     * Skipped when the fragment is not visible or the activity is finishing. Otherwise it hides
     * the progress and shows the network error dialog.
     */
    static void onCarInfoError(FValidateCallsign callsign) {
        if (callsign.isVisible() && !callsign.getActivity().isFinishing()) {
            ((ActivityInitPin) callsign.getActivity()).hideProgress();
            DialogHelper.showFvcDialog(callsign.getString(R.string.title_value_error),
                    callsign.getString(R.string.error_network), (ActivityInitPin) callsign.getActivity());
        }
    }

    /**
     * The label gets brand and model joined by one space; showCarInfo then formats the plate.
     */
    static void onCarInfoLoaded(FValidateCallsign callsign, VehicleInfo carData) {
        String brandName = carData.brandName;
        String colorName = carData.colorName;
        String modelName = carData.modelName;
        callsign.brandAndModel.setText(brandName + " " + modelName);
        callsign.colorNameCar.setText(colorName);
        callsign.showCarInfo(carData);
    }

    /**
     * Stores the found driver before the PIN step opens, so its Session.auth acts on that driver.
     */
    final void handleCallsignResult(WorkerResult result) {
        ServiceLocator.getSettings().setOnBehalfWorkerId(result.workerId);
        ((ActivityInitPin) getActivity()).showPinFragment();
    }

    /**
     * Find-driver failures reuse the car-info error path, so they also hide progress and show the
     * network error dialog.
     */
    final void onRequestFailed() {
        onCarInfoError(this);
    }

    public static FValidateCallsign newInstance() {
        return new FValidateCallsign();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_validate_callsign, container, false);
        ButterKnife.inject(this, v);
        App.bus.register(this);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callsignValue.setOnEditorActionListener(new ValidateCallsignEditorAction(this));

        // Signed for exactly this method and path; the returned Date and Authentication values are
        // passed to getCarInfo below.
        Map<String, String> carRequest = RequestSigner.signRequest("GET",
                "/api/driver-app/1.0/car");

        if (!getActivity().isFinishing()) {
            ((ActivityInitPin) getActivity()).showProgress();
            ServiceLocator.getHrApi().getCarInfo(carRequest.get("Date"),
                    carRequest.get("Authentication"), new ValidateCallsignCarValueCallback(this));
        }
    }

    /**
     * Picks the mask that fits the plate, unmasks the plate with it and, for country id 643,
     * splits the region part into its own label over a plate image.
     */
    final void showCarInfo(VehicleInfo carData) {
        String regNumberNew = carData.regnum;
        PlateFormat regNumberFull = carData.regnumMask;
        long countryId = regNumberFull.countryId;
        // 'y' and 'x' are rewritten to the mask symbols 'U' and '#', e.g. 'y xxx yy xx' becomes 'U
        // ### UU ##'.
        String formatRN = regNumberFull.format.replace("y", "U").replace("x", "#");
        new StringBuilder("formatRN=").append(formatRN);
        // A comma-separated list holds several formats. The loop keeps the last one whose length
        // without spaces equals the plate length, e.g. an 8-character plate picks 'U ### UU ##'.
        // With no match, formatRN stays the whole list.
        String[] arrFormat = formatRN.split(",");

        if (arrFormat.length != 0) {
            for (String aArrFormat : arrFormat)
                if (regNumberNew.length() == aArrFormat.replace(" ", "").length())
                    formatRN = aArrFormat;
        }

        // This watcher is only used for unmask here and is not attached to any field.
        regNumMask = new MaskTextWatcher(formatRN);
        String regNumberNewPrivate = regNumMask.unmask(regNumberNew);

        if (countryId == 643) {
            try {
                int imgBg = CountryData.getEmptyPlateResource(formatRN);
                fvcRegnumImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), imgBg));

                // The last space-separated piece is taken as the region. If the unmasked plate
                // ends in ' 77', the first label gets the raw plate minus its last two characters
                // and the second gets '77 ', padded to three.
                String[] rn = regNumberNewPrivate.split(" ");
                String rusReg = rn[rn.length - 1];
                regnumValue.setText(regNumberNew.substring(0, regNumberNew.length() - rusReg.length())); // отрезаем код региона
                fvcRegValue.setText((rusReg.length() == 2) ? rusReg + " " : rusReg); // пишем код региона
            } catch (Exception e) {
                regnumValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.night_text_white));
                regnumValue.setText(regNumberNewPrivate);
            }
        } else {
            regnumValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.night_text_white));
            regnumValue.setText(regNumberNewPrivate);
        }
    }

    @OnClick(R.id.send_fv_pin)
    public final void onSendPinClick() {
        submitStep();
    }

    @Override
    public final void submitStep() {
        String num = callsignValue.getText().toString();

        // An empty callsign shows the error dialog and sends nothing.
        if ("".equals(num)) {
            DialogHelper.showFvcDialog(getString(R.string.title_value_error), getString(R.string.error_empty_pin), (ActivityInitPin) getActivity());
        } else {
            // Non-digits or values outside the int range get the same dialog as an empty value.
            int number;
            try {
                number = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                DialogHelper.showFvcDialog(getString(R.string.title_value_error), getString(R.string.error_empty_pin), (ActivityInitPin) getActivity());
                return;
            }

            // The request goes out only while the activity is alive, and progress is shown before
            // it.
            if (!getActivity().isFinishing()) {
                ((ActivityInitPin) getActivity()).showProgress();

                Map<String, String> find_driver = RequestSigner.signRequest("GET",
                        "/api/driver-app/1.0/driver/find-driver");

                // The callsign is sent as the parsed int.
                ServiceLocator.getHrApi().initFindDriver(find_driver.get("Date"),
                        find_driver.get("Authentication"), number, new ValidateCallsignCallback(this));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard bound to the callsign field before the view is torn down.
        KeyboardUtils.hideKeyboard(getActivity(), callsignValue);
        super.onDestroyView();
    }
}
