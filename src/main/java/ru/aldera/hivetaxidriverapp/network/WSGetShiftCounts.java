package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.DriverState;

public class WSGetShiftCounts extends WSMessage {
	@SerializedName("result")
	Result result;

	static public void request(){
		ServiceLocator.getWebSocket().sendRequest(new Request());
	}

	@Override
	public void handle() {
		super.handle();

		if (result != null) {
			DriverState driverState = ServiceLocator.getDataStore();
			// Counts are applied only when the reply's department equals the current
			// shiftDepartmentId. A reply for a value changed since the request is dropped.
			if (result.department == driverState.shiftDepartmentId) {
				// onShift goes to onShiftCount, and onOrder goes to onOrderCount.
				driverState.onShiftCount = result.onShift;
				driverState.onOrderCount = result.onOrder;
			}
		}
	}


	//region Classes
	public static class Request extends WSRequest {
		public static class GetShiftCountsParams extends Params {
			@SerializedName("departmentId")
			public long departmentId;
		}

		public Request() {
			super("getShiftCounts");
			params = new GetShiftCountsParams();
			((GetShiftCountsParams) params).departmentId = ServiceLocator.getDataStore().shiftDepartmentId;
		}

		@Override
		public Class getHandlerClass() {
			return WSGetShiftCounts.class;
		}
	}

	public static class Result {
		@SerializedName("department")
		long department;
		@SerializedName("onShift")
		int onShift;
		@SerializedName("onOrder")
		int onOrder;
	}
	//endregion
}
