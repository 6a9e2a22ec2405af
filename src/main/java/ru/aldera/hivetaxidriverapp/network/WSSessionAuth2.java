/*
 * Performs the signed sign-in and, on success, loads the driver's session into the shared
 * DriverState. handle() reports pin validity on the bus and flags a forced update on error code
 * -40603. Otherwise it copies employee, departments, shift, cars, configs and contacts into the
 * data store, then sends follow-up requests for time, location, order views and balance. The order
 * views read shiftDepartmentId, so they must be sent after it is set.
 */
package ru.aldera.hivetaxidriverapp.network;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.network.models.WS_Car;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverDeparmentDto;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverDeparmentDto$ConfigPair;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverShiftDto;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

public class WSSessionAuth2 extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        ServiceLocator.getWebSocket().setConnectionState(WSConnector.STATE_SIGN_IN_REQUEST_SENT);
        ServiceLocator.getWebSocket().sendRequest(new WSSessionAuth2$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region DATA FIELDS
    //--------------------------------------------------------------------------

    @SerializedName("result")
    WSSessionAuth2$Result result;

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        //прицепом можем возвращать PinError!
        if (error != null)
        {
            // Any error reports a failed pin first, including -40603, so both the pin event and
            // the update event can fire.
            HiveBus.postBusFValidatePin(false);
        }
        if (error != null && error.code == -40603) {
            AppVersion.forceUpdate = true;
            HiveBus.postBusNewVersionAvailable("", true);
        }
        else {
            // Errors other than -40603 also land here; the data below is applied only if a result
            // is present.
            super.handle();
            if (result != null) {
                HiveBus.postBusFValidatePin(true);
                // The signed-in state is set before the data store is filled.
                ServiceLocator.getWebSocket().setConnectionState(WSConnector.STATE_SIGN_RESPONSE_RECEIVED);
                DriverState ds = ServiceLocator.getDataStore();
                // result.employee, result.departments and result.cars are dereferenced without
                // null checks, so the reply must carry all three.
                ds.driverId = result.employee.id;
                ds.driverName = result.employee.fullName;
                // A null middle name leaves the previously stored one in place.
                if (result.employee.middleName!=null)
                    ds.middleName = result.employee.middleName;
                ds.lastName = result.employee.lastName;
                ds.firstName = result.employee.firstName;
                ds.gender = result.employee.gender;
                ds.organization = result.organization;
                //все подразделения водилы
                for (WS_DriverDeparmentDto dep: result.departments)
                {
                    // Entries are keyed by depId, so a repeated id keeps the later entry; entries
                    // from earlier sessions are not removed here.
                    ds.departments.put(dep.depId,dep);
                }
                WS_DriverDeparmentDto wsdep =null;
                //на всякий случай запомним подразделение, если не будет смены
                if (result.departments.size()>0) {
                    // The first listed department becomes the default and is the only one checked
                    // against shifts.
                    wsdep = result.departments.get(0);
                }
                if (wsdep!=null) {
                    ds.defaultDepartmentId = wsdep.depId;
                }
                long depId = 0;
                long carId = 0;
                int shiftStatus =0;
                //ищем текущее подразделение в активных сменах
                if (wsdep!=null && result.shifts!=null && result.shifts.size()>0)
                {
                    // Only shifts of the default department count, and the first match wins.
                    // Example: departments [7, 9] and shifts [dep 9, dep 7 with car 42 and status
                    // 1] give depId 7, carId 42 and shiftStatus 1.
                    for (WS_DriverShiftDto shift: result.shifts)
                    {
                        if (shift.depId == wsdep.depId)
                        {
                            depId = shift .depId;
                            carId = shift.carId;
                            shiftStatus = shift.status;
                            break;
                        }

                    }
                }
                // A matching shift with depId 0 counts as no shift. In that case departmentId,
                // callSign and shiftStatus are all set to -1.
                if (wsdep!=null && depId > 0){
                    ds.shiftDepartmentId = wsdep.depId;
                    ds.parkName = wsdep.depTitle;
                    // A null call sign keeps the stored one.
                    if (wsdep.callSign!=null)
                        ds.callSign = wsdep.callSign;
                    ds.selectedCarId = carId;
                    ds.shiftStatus = shiftStatus;
                }
                else {
                    ds.shiftDepartmentId = -1;
                    ds.callSign = -1;
                    ds.shiftStatus = -1;
                }
                for (WS_Car car : result.cars) {
                    ServiceLocator.getDataStore().putCar(car);
                }

                //апдейтим конфиги
                if (wsdep!=null) {
                    for (WS_DriverDeparmentDto$ConfigPair cfg : wsdep.cfg.values()) {
                        ServiceLocator.getDataStore().config.setSetting(cfg.name,cfg.value);
                    }
                }


                ds.contacts = result.contacts;

                WSSessionTime.request();

                // The fix must be under 10 * 60 * 1000 = 600000 ms old: a fix 9 minutes old is
                // sent, one 11 minutes old is skipped.
                Location mLastLocation =ServiceLocator.getLocationHelper().lastLocation;
                if (mLastLocation !=null)
                // Проверяем давность
                    if (System.currentTimeMillis() - mLastLocation.getTime() < 10 * 60 * 1000) {

                        WSSendLocation.request(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    }

                // Each view's filter takes shiftDepartmentId as set above, which is -1 when no
                // shift matched.
                WSSetOrdersViewApply.request(WSSetOrdersViewApply.TYPE_CURRENT);
                WSSetOrdersViewApply.request(WSSetOrdersViewApply.TYPE_PREORDERS);
                WSSetOrdersViewApply.request(WSSetOrdersViewApply.TYPE_ASSIGNED);

                // Listeners are notified after every store field above is written, so they see the
                // full session.
                HiveBus.postBusDriverInfoChanged();

                WSAccountGetBalance.request();
                AppVersion.checkVersion();
            }
        }
    }
//endregion
}
