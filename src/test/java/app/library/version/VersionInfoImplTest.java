/*
 * Puts two library-version components and VersionInfoImpl into a ComponentRuntime and checks that
 * the heartbeat header holds one "name/version" pair per library, separated by spaces.
 * Runnable::run makes the runtime do its work on the calling thread.
 */
package app.library.version;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class VersionInfoImplTest {

    @Test
    public void headerJoinsEachRegisteredLibrary() {
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                LibraryVersionComponents.createComponent("radio", "1.2"),
                LibraryVersionComponents.createComponent("player", "2.14"),
                VersionInfoImpl.component());
        String header = ((VersionInfoImpl) runtime.get(VersionInfo.class)).getHeartBeatHeader();
        // Compared as sets because the test fixes no order, and the count of 2 shows no extra
        // entries were joined in.
        assertEquals(2, header.split(" ").length);
        assertEquals(new java.util.HashSet<>(Arrays.asList("radio/1.2", "player/2.14")),
                new java.util.HashSet<>(Arrays.asList(header.split(" "))));
    }
}
