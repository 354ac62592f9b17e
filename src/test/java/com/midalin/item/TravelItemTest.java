/*
 * Checks that the map and the eye open AchillesMapScreen, listing the player's own statue and the
 * other statues he has found. use() holds the item and uses it, then renders the client screen and
 * joins the drawn text with '|'. It asserts that the screen is open before closing it through
 * m_7379_.
 */
package com.midalin.item;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.midalin.Game;
import com.midalin.client.AchillesMapScreen;
import com.midalin.registry.ModItems;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class TravelItemTest {
    Game g = new Game();

    String use(Item item) {
        g.hold(g.player, item);
        g.player.f_8941_.useItem(MAIN_HAND);
        String t = String.join("|", g.mc.renderScreen().drawnText);
        assertInstanceOf(AchillesMapScreen.class, g.mc.f_91080_).m_7379_();
        return t;
    }

    @Test
    void mapAndEyeListOwnedAndDiscoveredStatues() {
        ServerPlayer alex = g.server.connect("Alex");
        g.place(g.player, new BlockPos(3, 63, 0));
        g.place(alex, new BlockPos(40, 63, 0));
        g.place(alex, new BlockPos(80, 63, 0));
        // Clicking the top of Alex's statue at 40 marks it as found. The statue at 80 is never
        // clicked.
        g.player.f_8941_.useItemOn(MAIN_HAND, new BlockPos(40, 64, 0), Direction.UP);
        String map = use(ModItems.MAP.get());
        // split gives two parts only when "Statue of Alex" appears once, so only the found statue
        // of Alex is listed.
        assertTrue(map.matches("Map of Achilles\\|.*Statue of Steve.*Teleport.*") && map.split("Statue of Alex").length == 2, map);
        String eye = use(ModItems.EYE.get());
        assertTrue(eye.matches("Eye of Achilles\\|.*Statue of Alex.*Look.*") && eye.contains("Statue of Steve"), eye);
    }
}
