package android.support.v4.media;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.consignment2.ConsignmentViewModel;
import app.consignment2.LabelViewModel;
import app.consignment2.ResourceMapper;
import app.consignment2.SourceRouter;

/**
 * The shrinker's outline holder: short code sequences that several callers shared were moved
 * here. Each method is the sequence its callers stood for.
 */
public class a_2 {

    public static String p(String first, String second) {
        return first + second;
    }

    public static StringBuilder u(String start) {
        return new StringBuilder(start);
    }

    public static LiveData i(ConsignmentViewModel viewModel, int requestId, LiveData source) {
        return Transformations.switchMap(source, new ResourceMapper(viewModel, requestId));
    }

    public static LiveData j(LabelViewModel viewModel, int caseId, LiveData source) {
        return Transformations.switchMap(source, new SourceRouter(viewModel, caseId));
    }

    // The id of a delivery mechanism is the value it was given.
    public static int d(int deliveryMechanism) {
        return deliveryMechanism;
    }

    public static float g(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
