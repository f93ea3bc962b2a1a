/*
 * Runs aapt on the packaged resource archive and searches its text output: the launcher label,
 * icons, activity and theme, and a resource-table entry for every generated resource id.
 */
package com.raldeno.sonicagame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {

    static String dump(String what) throws Exception {
        // Only standard output is read, until the process closes it.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/res.ap_", "AndroidManifest.xml").start().getInputStream().readAllBytes());
    }

    @Test
    public void launcherOpensGame() throws Exception {
        String dump = dump("badging") + dump("xmltree");
        assertTrue(dump.contains("label='Sonica Game' icon='res/mipmap/app_icon.png' banner='res/drawable/app_banner.png'"));
        assertTrue(dump.contains("launchable-activity: name='com.unity3d.player.UnityPlayerActivity'"));
        // Lowercase hex matches aapt's @0x form of the theme reference.
        assertTrue(dump.contains(String.format("theme(0x01010000)=@0x%x", R.style.UnityThemeSelector)));
    }

    @Test
    public void idsNameTheirResources() throws Exception {
        // Dotted names become underscored, so resource Foo.Bar matches field Foo_Bar.
        String dump = dump("resources").replace('.', '_');
        // Styleable is skipped; its fields are not plain resource ids.
        for (var type : R.class.getClasses())
            for (var id : type.getFields())
                if (type != R.styleable.class)
                    assertTrue(dump.contains(String.format("%x com_raldeno_sonicagame:%s/%s:", id.getInt(null), type.getSimpleName(), id.getName())));
    }
}
