/*
 * Item whose right-click, on the server only, asks TravelHelper to open the statue map in the mode
 * fixed at construction, so one class serves both the map and the eye. The stack is returned
 * unchanged, and the client only reports the use as handled.
 */
package com.midalin.item;

import com.midalin.travel.TravelHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Achilles map (TravelHelper.MODE_MAP) and eye (TravelHelper.MODE_EYE): right-click opens the
 * statue map in that mode.
 */
public class AchillesTravelItem extends Item {
    /**
     * Passed on unchanged to TravelHelper.openMap.
     */
    private final int mode;

    public AchillesTravelItem(Item.Properties properties, int mode) {
        super(properties);
        this.mode = mode;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The server builds the list of statues and sends it; the client only reports success.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            TravelHelper.openMap(serverPlayer, mode);
        }
        // The stack is not consumed; the result's second argument is true only on the client side.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
