package androidx.media3.exoplayer.heuristics.upstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.media3.exoplayer.heuristics.upstream.BufferHealthTrendingPolicies.BufferHealthTrendingPolicy;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The player's buffer-health rule: a buffer that drains fast enough over a policy's window lowers the bitrate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BufferHealthTrendingPoliciesTest {

    private static final long SECOND_US = 1_000_000L;

    /** The player's default policies (HeuristicPlayerComponentFactory). */
    private static BufferHealthTrendingPolicies defaultPolicies() {
        return new BufferHealthTrendingPolicies(
                new BufferHealthTrendingPolicy(10, 8000, 20000, 1.0f),
                new BufferHealthTrendingPolicy(20, 15000, 20000, 1.0f));
    }

    /** One sample a second, starting at startSec seconds of buffer and changing by stepSec each second. */
    private static void feed(BufferHealthTrendingPolicies policies, int samples, long startSec, long stepSec) {
        for (int i = 0; i < samples; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            policies.update((startSec + i * stepSec) * SECOND_US);
        }
    }

    @Test
    public void aBufferDrainingOverTheLastWindowMatchesThePolicyOfThatWindow() {
        BufferHealthTrendingPolicies policies = defaultPolicies();
        feed(policies, 30, 19, 0); // half a minute of steady playback
        feed(policies, 10, 18, -1); // then 19 s down to 9 s over the last 10 s

        BufferHealthTrendingPolicy match = policies.find(9 * SECOND_US);

        assertNotNull(match);
        assertEquals(10, match.trendDurationSec);
        // a buffer above every policy's ceiling is healthy whatever its trend
        assertNull(policies.find(25 * SECOND_US));
    }

    @Test
    public void tooShortAHistoryOrASteadyBufferMatchesNothing() {
        BufferHealthTrendingPolicies shortHistory = defaultPolicies();
        feed(shortHistory, 5, 19, -3); // a steep drop, but only 4 s of history for a 10 s window
        assertNull(shortHistory.find(7 * SECOND_US));

        BufferHealthTrendingPolicies steady = defaultPolicies();
        feed(steady, 25, 12, 0);
        assertNull(steady.find(12 * SECOND_US));

        BufferHealthTrendingPolicies reset = defaultPolicies();
        feed(reset, 11, 19, -1);
        reset.reset();
        assertNull(reset.find(9 * SECOND_US));
    }
}
