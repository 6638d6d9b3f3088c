/*
 * Concrete measurement manager that hands the platform MeasurementManager unchanged to its base
 * class.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApi extends MeasurementManagerBase {
    public MeasurementApi(MeasurementManager mMeasurementManager) {
        super(mMeasurementManager);
    }
}
