// The example start program: boots the stand-in with the mod, connects Steve and plays one short round.
package com.midalin.example;

import com.midalin.registry.*;
import java.nio.file.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class ExampleRound {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = MinecraftServer.start();
        // Prints one line per level the server returns, before any player has connected, so the
        // output starts with the loaded dimensions.
        for (ServerLevel level : server.m_129785_()) System.out.println("Level: " + level.m_46472_().m_135782_());
        ServerPlayer steve = server.connect("Steve");
        Minecraft client = Minecraft.start(server, steve);
        InteractionHand hand = InteractionHand.MAIN_HAND;

        // The statue from the mod's creative tab, placed on the grass three blocks south of Steve, then used.
        steve.setItemInHand(hand, fromTab(ModItems.STATUE.get()));
        // The statue goes on the UP face of this grass block, so it stands one block higher; the
        // use below targets grass.m_7494_(), which is that block.
        BlockPos grass = new BlockPos(0, 63, 3);
        System.out.println("Place statue: " + steve.f_8941_.useItemOn(hand, grass, Direction.UP));
        // Each use is followed by one tick of each side, so the server has acted on it and the
        // client has caught up before the next step.
        round(server, client);
        System.out.println("Use statue: " + steve.f_8941_.useItemOn(hand, grass.m_7494_(), Direction.NORTH));
        round(server, client);
        // Saved only after a round, so the screen the statue use opens on the client is in the
        // picture.
        Path statue = save(client, "statue.png");

        // The travel map, used in the air.
        steve.setItemInHand(hand, fromTab(ModItems.MAP.get()));
        System.out.println("Use map: " + steve.f_8941_.useItem(hand));
        round(server, client);
        Path map = save(client, "map.png");

        steve.messages().forEach(m -> System.out.println("Message: " + m));
        System.out.println("Saved " + statue + " and " + map);
    }

    /**
     * Takes the stack the mod's creative tab shows instead of building one, so the run uses what a
     * player would get from the tab; orElseThrow fails the run if the item is missing from the
     * tab.
     */
    static ItemStack fromTab(Item item) {
        return ModCreativeTabs.MAIN.get().getDisplayItems().stream().filter(s -> s.m_150930_(item)).findFirst().orElseThrow();
    }

    /**
     * The server ticks first, so whatever it did this round is done before the client ticks.
     */
    static void round(MinecraftServer server, Minecraft client) { server.tick(); client.tick(); }

    static Path save(Minecraft client, String name) throws Exception {
        // Relative to the working directory, made absolute so the printed path is unambiguous.
        Path png = Path.of("target", "example", name).toAbsolutePath();
        client.saveScreen(png);
        // Prints the simple class name of the object in client.f_91080_, so the log shows which
        // screen was open when the picture was taken.
        System.out.println("Screen: " + client.f_91080_.getClass().getSimpleName());
        return png;
    }
}
