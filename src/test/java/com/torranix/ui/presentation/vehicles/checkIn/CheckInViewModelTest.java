package com.torranix.ui.presentation.vehicles.checkIn;

import com.torranix.domain.usecases.VehicleUseCase;
import unnamed.CheckInData;
import com.torranix.ui.presentation.vehicles.Session;
import com.torranix.ui.presentation.vehicles.VehiclesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The check-in report's steps: an accident adds the reporting step, which needs both fields; the end mileage may not fall below the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CheckInViewModelTest extends VehiclesHost {

    @Test
    public void eachStepLetsTheDriverOnOnlyWithWhatItNeeds() throws Exception {
        Session.login("driver1", "driver1-pass");
        // The start mileage the check-out recorded.
        get(VehicleUseCase.class).updateTimestamp(101, 48311);
        CheckInViewModel model = KoinJavaComponent.get(CheckInViewModel.class, null,
                () -> ParametersHolderKt.parametersOf(storeId(101)));
        CheckInData data = model.getState().getValue().peekContent().getCheckInData();

        data.setRoadTrafficAccident(true);
        model.submit();
        model.submit();
        assertEquals(5, model.getState().getValue().peekContent().getTotalSteps());
        assertEquals(2, model.getState().getValue().peekContent().getCurrentStep());
        assertFalse(model.canProceed());
        data.setReportedTo("Depot manager");
        assertFalse(model.canProceed());
        data.setIncidentDetails("Wing mirror clipped by a van");
        assertTrue(model.canProceed());

        model.submit();
        assertEquals(48311, model.getState().getValue().peekContent().getCheckInData().getStartMileage());
        data.setEndMileage(48310);
        assertFalse(model.canProceed());
        data.setEndMileage(48311);
        assertTrue(model.canProceed());
    }
}
