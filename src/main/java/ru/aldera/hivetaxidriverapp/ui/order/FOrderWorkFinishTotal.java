/*
 * Shows the amount due for a finished ride and, when the configuration allows, lets the driver
 * change it. The Ride arrives through arguments, the same way as in the detail fragment. The
 * amount being edited is not kept here but in the parent FOrderWorkFinish's cost field.
 * updateViews compares that cost with ride.getTotal() to show the deviation, enables or disables
 * editing, and lays out the cash, bonus and total rows, then asks the parent to refresh its action
 * button. The fragment must be a child of FOrderWorkFinish, because updateViews and
 * onEditButtonClicked cast getParentFragment() to it.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.CostChangeMode;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FOrderWorkFinishTotal extends LayoutFragment
{
	@InjectView(R.id.owft_money) EditText owftMoney;
	@InjectView(R.id.owft_edit_button) ImageView owftEditButton;
	@InjectView(R.id.owft_correct_summ) TextView owftCorrectSumm;
	@InjectView(R.id.owft_restore_button) ImageView owftRestoreButton;
	@InjectView(R.id.io_beznal_icon) ImageView ioBeznalIcon;
	@InjectView(R.id.owft_correct_place) LinearLayout owftCorrectPlace;
	@InjectView(R.id.owft_rub) TextView owftRub;
	@InjectView(R.id.owft_minimum_summ) TextView owftMinimumSumm;
	@InjectView(R.id.owft_nal) TextView owftNal;
	@InjectView(R.id.owft_nal_value) TextView owftNalValue;
	@InjectView(R.id.owft_bonus) TextView owftBonus;
	@InjectView(R.id.owft_bonus_value) TextView owftBonusValue;
	@InjectView(R.id.owft_total_value) TextView owftTotalValue;
	@InjectView(R.id.owft_bonus_separator) View owftBonusSeparator;
	@InjectView(R.id.owft_money_container) LinearLayout owftMoneyContainer;
	@InjectView(R.id.owft_bonus_container) LinearLayout owftBonusContainer;
	@InjectView(R.id.owft_total_container) LinearLayout owftTotalContainer;

	/**
	 * Parsed from the "ride" argument in onCreate and read by updateViews and onEditButtonClicked.
	 */
	Ride ride;
	
	public static BaseFragment newInstance(Ride ride)
	{
		return new FOrderWorkFinishTotal().
			withStringArg( "ride", ride.toJson2() ).
			withIntArg( "viewId", R.layout.f_order_work_finish_total );
	}
	

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ride = Ride.fromJson3( getArguments().getString("ride") );
	}


	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// This is the same condition that enables owftMoney in updateViews. The watcher is added
		// before updateViews, so the setText there also reaches it.
		if( !ServiceLocator.getDataStore().config.getCostChangeMode().equals(CostChangeMode.NO) && !ride.fixedPriceTariff) {
			owftMoney.addTextChangedListener(new MoneyTextWatcher(this));
		}
		updateViews();
		
		owftRub.setText( MoneyFormatter.applyRubleSpan(getActivity().getString(R.string.currency_string))  );
	}


	final void updateViews()
	{
		// The amount payable after the discount. For example, a total of 350 with a discount of
		// 100 gives 250 after roundMoney, and a discount larger than the total is clamped to 0.
		BigDecimal rideTotalNal = ride.getTotal();
		Float ratedBonus = ride.discount;
		if((ratedBonus!=null) && (ratedBonus > 0.0F)) {
			rideTotalNal = MoneyFormatter.roundMoney(ride.getTotal().subtract(BigDecimal.valueOf(ratedBonus.floatValue())));
			if(rideTotalNal.signum() < 0) rideTotalNal = BigDecimal.ZERO;
		}
		
		if(ride.cashless) {
			ioBeznalIcon.setVisibility(View.VISIBLE);
			owftNal.setText(R.string.order_pay_cashless);
			// The cash branch below does not set a colour for this value.
			owftNalValue.setTextColor(getColor2(R.color.text_extra));
		} else {
			ioBeznalIcon.setVisibility(View.GONE);
			owftNal.setText(R.string.owf_cash);
		}

		// A positive difference shows a leading "+", for example a cost of 420 against a total of
		// 400 shows "+20". A negative difference keeps the minus sign from toString.
		BigDecimal deviation = ((FOrderWorkFinish)getParentFragment()).cost.subtract( this.ride.getTotal() );
		deviation = MoneyFormatter.roundMoney(deviation);
		
		owftCorrectPlace.setVisibility(deviation.signum() != 0 ? View.VISIBLE : View.GONE);
		if(deviation.signum() != 0) {
			String summ = "" + deviation;
			if(deviation.signum() > 0) summ = "+" + summ;
			owftCorrectSumm.setText( summ );
		} else {
			String total = ride.getTotal().toString();
			// Skipping setText when the text already matches avoids firing the text watcher again
			// for no change.
			if( !total.equals(owftMoney.getText().toString()) )
				owftMoney.setText(total);
		}
		
		// Both size ladders use the discounted amount, not the text in the field, and their
		// thresholds differ. At 150000, the ruble sign gets 64sp while the amount gets 56sp.
		if ((rideTotalNal.compareTo(BigDecimal.valueOf(10000)) < 0)) {
			// меньше 10 тр.
			owftRub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
		} else if (rideTotalNal.compareTo(BigDecimal.valueOf(1000000)) < 0) {
			// меньше 1000 тр.
			owftRub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64);
		} else { // 7 цифр
			owftRub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
		}

		
		
		if ((rideTotalNal.compareTo(BigDecimal.valueOf(10000)) < 0)) {
			// меньше 10 тр.
			owftMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
		} else if (rideTotalNal.compareTo(BigDecimal.valueOf(100000)) < 0) {
			// меньше 100 тр.
			owftMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64);
		} else { // 6 цифр
			owftMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
		}
		
			
		((FOrderWorkFinish)getParentFragment()).updateActionButton();
		
		CostChangeMode changeCostMode = ServiceLocator.getDataStore().config.getCostChangeMode();
		if(!changeCostMode.equals(CostChangeMode.NO) && !ride.fixedPriceTariff) {
			// ONLY_MORE sets the floor at the ride total. Any other editable mode uses
			// getOrderTotal.
			BigDecimal minimum = changeCostMode.equals(CostChangeMode.ONLY_MORE) ? ride.getTotal() : ride.getOrderTotal();
			owftMinimumSumm.setText( getString(R.string.minimum) + " " + String.valueOf(minimum) + " " + getString(R.string.currency_string) );
			owftMinimumSumm.setVisibility(View.VISIBLE);
			owftEditButton.setVisibility(View.VISIBLE);
			owftMoney.setEnabled(true);
		} else {
			owftMinimumSumm.setVisibility(View.GONE);
			owftEditButton.setVisibility(View.GONE);
			owftMoney.setEnabled(false);
		}
		
		boolean isBonusRated = (ratedBonus != null) && (ratedBonus > 0.0F);
		boolean isCashless = ride.cashless;

		// The cash or cashless line and its separator appear only when a bonus was applied or the
		// ride is cashless.
		if(!isBonusRated && !isCashless) {
			owftBonusSeparator.setVisibility(View.GONE);
			owftMoneyContainer.setVisibility(View.GONE);
		} else {
			owftBonusSeparator.setVisibility(View.VISIBLE);
			owftMoneyContainer.setVisibility(View.VISIBLE);
			
			owftNalValue.setText( MoneyFormatter.formatCurrency(getActivity(), "", rideTotalNal) );
			
			if(isBonusRated) {
				owftBonusContainer.setVisibility(View.VISIBLE);
				owftTotalContainer.setVisibility(View.VISIBLE);
				
				// The full price shown is the payable amount plus the bonus, for example 250 + 100
				// = 350.
				BigDecimal summTotal = rideTotalNal.add( BigDecimal.valueOf(ratedBonus.floatValue()) );
				owftBonusValue.setText(MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.toMoney(ratedBonus.floatValue())) );
				owftTotalValue.setText(MoneyFormatter.formatCurrency(getActivity(), summTotal) );
			} else {
				owftBonusContainer.setVisibility(View.GONE);
				owftTotalContainer.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Resetting the parent cost to the ride total makes the deviation zero. updateViews then hides
	 * the correction row and writes the total back into the money field.
	 */
	@OnClick(R.id.owft_edit_button) public final void onEditButtonClicked()
	{
		((FOrderWorkFinish)getParentFragment()).cost = ride.getTotal();
		updateViews();
	}
}
