package com.seldania.pi.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.EnergyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EnergyJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() {
        server = host.startServer();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Home energy row → EnergyActivity: today's card is received, an earlier day shows its card, save. */
    @Test
    public void energyCard() throws Exception {
        Account me = SignedIn.user(server, "小明", "19900115", 40);
        Application app = RuntimeEnvironment.getApplication();
        EnergyActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        host.launch(intent);
        host.shot(new File("target/screens/energy-0.png"));
        System.out.println("top: " + host.describe(host.top()) + " events " + host.events + " toast " + ShadowToast.getTextOfLatestToast());
        host.back();
        host.shot(new File("target/screens/energy-1.png"));
        TextView number = (TextView) host.find("ev_energy_num");
        assertEquals(me.daily.get("energy " + java.time.LocalDate.now()).getString("energy_number"), number.getText().toString());
        host.tap("rl_save_to_phone");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
