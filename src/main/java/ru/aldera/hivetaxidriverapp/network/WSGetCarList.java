/*
 * Fetches the worker's cars for the current shift department and stores them in the data store.
 * request() builds a getWorkerCarList Request and hands it to the connector; getHandlerClass ties
 * the reply's request id to this class, so the connector parses the reply as WSGetCarList and
 * calls handle(), which puts each car from the result.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.models.WS_Car;

public class WSGetCarList extends WSMessage {
	@SerializedName("result")
	Result result;

	static public void request(){
		ServiceLocator.getWebSocket().sendRequest(new Request());
	}

	@Override
	public void handle() {
		super.handle();

		// A reply without a result leaves the stored cars unchanged.
		if (result != null) {
			for(WS_Car car : result.cars){
				ServiceLocator.getDataStore().putCar(car);
			}
		}
	}

	//region Classes
	public static class Request extends WSRequest {
		public static class GetCarListParams extends Params {
			@SerializedName("departmentId")
			public long departmentId;
		}

		public Request() {
			super("getWorkerCarList");
			// departmentId is read from the data store's shiftDepartmentId at construction time, not
			// at send time.
			params = new GetCarListParams();
			((GetCarListParams) params).departmentId = ServiceLocator.getDataStore().shiftDepartmentId;
		}

		@Override
		public Class getHandlerClass() {
			return WSGetCarList.class;
		}
	}

	public static class Result {
		@SerializedName("cars")
		List<WS_Car> cars;
	}
	//endregion
}
