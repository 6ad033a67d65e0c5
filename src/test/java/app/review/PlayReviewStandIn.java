package app.review;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in, not part of the app: Play's in-app review service is not on this machine, so the
 * review factory gives the review library's own FakeReviewManager, whose review flow completes
 * without showing anything. The managers it made are kept in [made].
 */
@Implements(ReviewManagerFactory.class)
public class PlayReviewStandIn {
    public static final List<ReviewManager> made = new CopyOnWriteArrayList<>();

    @Implementation
    protected static ReviewManager create(Context context) {
        ReviewManager manager = new FakeReviewManager(context);
        made.add(manager);
        return manager;
    }
}
