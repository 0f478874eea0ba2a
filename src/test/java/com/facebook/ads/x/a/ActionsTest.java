/*
 * Tests OpenLinkAction, LogEventAction and LeaveAndBackTracker under Robolectric. Each reported
 * entry is read as an array of placement id, extras, event or outcome name, and priority. Opening
 * a wrapped link starts a VIEW activity with the decoded link, and a link that cannot be opened
 * starts nothing and reports CANNOT_OPEN. LogEventAction takes its event type and priority from
 * the query. The tracker reports one leave-and-return entry, reports CANNOT_TRACK once it is done,
 * and is not created without an activity.
 */
package com.facebook.ads.x.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.x.t.i;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final i sink = new i();
  private final Map<String, String> extras = Collections.singletonMap("key", "value");

  /**
   * Every action here uses placement id "pid", the one-entry extras map and a null last argument.
   */
  private OpenLinkAction openLink(String uri) {
    return new OpenLinkAction(app, sink, "pid", Uri.parse(uri), extras, null);
  }

  @Test
  public void opensTheWrappedLink() {
    // The inner link is URL-encoded so its own "?x=1" stays inside the link parameter and comes
    // back decoded.
    assertNull(openLink("ad://open?link=" + Uri.encode("http://localhost/page?x=1")).b());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("http://localhost/page?x=1", started.getDataString());
  }

  @Test
  public void aLinkThatCannotBeOpenedIsReportedWithTheExtras() {
    openLink("ad://open").a();
    assertNull(shadowOf(app).getNextStartedActivity());
    assertArrayEquals(new Object[] {"pid", extras, "CANNOT_OPEN", com.facebook.ads.x.t.j.IMMEDIATE}, sink.a.get(0));
  }

  private Object priorityOf(String uri) {
    // Cleared first so that index 0 is the entry from this call.
    sink.a.clear();
    new LogEventAction(app, sink, "pid", Uri.parse(uri), extras).a();
    assertEquals("pid", sink.a.get(0)[0]);
    assertEquals(extras, sink.a.get(0)[1]);
    return sink.a.get(0)[3];
  }

  @Test
  public void priorityEventTakesThePriorityIndexAndType() {
    // priority=1 gives DEFERRED, and the type parameter becomes the entry's event name.
    assertEquals(com.facebook.ads.x.t.j.DEFERRED, priorityOf("ad://event?type=impression&priority=1"));
    assertEquals("impression", sink.a.get(0)[2]);
  }

  @Test
  public void missingOrInvalidPriorityKeepsImmediate() {
    assertEquals(com.facebook.ads.x.t.j.IMMEDIATE, priorityOf("ad://event?type=impression"));
    // Without a priority, or with priority=2, the entry stays IMMEDIATE.
    assertEquals(com.facebook.ads.x.t.j.IMMEDIATE, priorityOf("ad://event?priority=2"));
  }

  @Test
  public void tracksLeavingAndComingBackOnce() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    LeaveAndBackTracker tracker = LeaveAndBackTracker.a(sink, controller.get());
    long before = System.currentTimeMillis();
    // The outcome is set before tracking starts for "pid"; leaving the activity alone reports
    // nothing.
    tracker.a(a_2.CANNOT_OPEN);
    tracker.a("pid");
    controller.pause().stop();
    assertTrue(sink.a.isEmpty());
    controller.restart().resume();
    // A second pause and resume adds no entry, so the return is reported only once.
    controller.pause().resume();
    assertEquals(1, sink.a.size());
    assertEquals("pid", sink.a.get(0)[0]);
    Map<?, ?> data = (Map<?, ?>) sink.a.get(0)[1];
    long leave = Long.parseLong((String) data.get("leave_time"));
    long back = Long.parseLong((String) data.get("back_time"));
    // Times are stored as millisecond strings, and leave must come no later than back, both within
    // the test's run.
    assertTrue(before <= leave && leave <= back && back <= System.currentTimeMillis());
    assertEquals("CANNOT_OPEN", data.get("outcome"));
  }

  @Test
  public void cannotTrackOnceDoneOrWithoutAnActivity() {
    // A null activity gives no tracker at all.
    assertNull(LeaveAndBackTracker.a(sink, null));
    LeaveAndBackTracker tracker = LeaveAndBackTracker.a(sink, Robolectric.buildActivity(Activity.class).setup().get());
    // Ending the tracker first makes a later start report -1 for both times and CANNOT_TRACK; the
    // sink is cleared so only that entry is checked.
    tracker.a();
    sink.a.clear();
    tracker.a("pid");
    Map<?, ?> data = (Map<?, ?>) sink.a.get(0)[1];
    assertEquals("-1", data.get("leave_time"));
    assertEquals("-1", data.get("back_time"));
    assertEquals("CANNOT_TRACK", data.get("outcome"));
  }
}
