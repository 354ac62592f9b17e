/*
 * Tests the map screen opened by using the map item. It covers selecting a statue marker after
 * panning and zooming, renaming it, and switching the shown dimension before travelling to a
 * statue there. Reopening the screen resets the view, and the rename check relies on that.
 */
package com.midalin.client;

import com.midalin.Game;
import com.midalin.registry.ModItems;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

// The map is 380 x 150 at (23, 30); it first frames the player at (0.5, 0.5) and the statue at (3, 3),
// so the statue's marker is at (214, 106). Buttons: rename (180, 202), action (273, 202), dimension (366, 202).
class MapScreenTest {
    static AchillesMapScreen open(Game g) {
        g.hold(g.player, ModItems.MAP.get());
        g.player.f_8941_.useItem(MAIN_HAND);
        return assertInstanceOf(AchillesMapScreen.class, g.mc.f_91080_);
    }

    @Test void selectPanZoomAndRename() {
        Game g = new Game();
        g.place(g.player, new BlockPos(3, 63, 3));
        AchillesMapScreen s = open(g);
        // Child 0 is the name box, child 1 the rename button and child 3 the dimension button.
        Button rename = (Button) s.m_6702_().get(1);
        assertFalse(((Button) s.m_6702_().get(3)).f_93624_); // one dimension: no dimension button
        g.mc.mouseDrag(214, 106, 50, 0); // the marker follows to 264
        g.mc.mouseScroll(164, 106, 1); // zooming 1.25 round x 164 takes it to 290
        // A click where the marker used to be now hits nothing, so rename stays off. The click on
        // its new spot at 290 turns rename on.
        g.mc.mouseClick(214, 106);
        assertFalse(rename.f_93623_);
        g.mc.mouseClick(290, 106);
        assertTrue(rename.f_93623_);
        g.mc.typeText("  Home  ");
        g.mc.mouseClick(180, 202);
        assertEquals(s, g.mc.f_91080_); // refreshed in place
        g.mc.m_91152_(null);
        s = open(g);
        g.mc.mouseClick(214, 106);
        // The name typed with spaces around it was saved as Home.
        assertEquals("Home", ((EditBox) s.m_6702_().get(0)).m_94155_());
    }

    @Test void changeDimension() {
        Game g = new Game();
        g.place(g.player, new BlockPos(3, 63, 3));
        ServerLevel nether = g.server.m_129880_(Level.f_46429_);
        g.player.m_8999_(nether, 0.5, 64, 0.5, 0, 0);
        // This second statue, placed while in the nether, is the only one in that dimension.
        g.place(g.player, new BlockPos(103, 63, 103));
        g.player.m_8999_(g.level, 0.5, 64, 0.5, 0, 0);
        open(g);
        g.mc.mouseClick(366, 202); // the nether's lone statue is now at the centre
        g.mc.mouseClick(213, 105);
        g.mc.mouseClick(273, 202);
        assertEquals(nether, g.player.m_9236_());
        assertNull(g.mc.f_91080_);
    }
}
