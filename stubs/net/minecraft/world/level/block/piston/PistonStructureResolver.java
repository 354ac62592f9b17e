// Stand-in for Minecraft 1.20.1, not the game's code: the line of blocks a piston would push (at most 12) and those it would break.
package net.minecraft.world.level.block.piston;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class PistonStructureResolver {
    private final Level level;
    private final BlockPos piston, start;
    private final Direction dir;
    private final List<BlockPos> push = new ArrayList<>(), destroy = new ArrayList<>();

    public PistonStructureResolver(Level l, BlockPos p, Direction facing, boolean extending) {
        level = l; piston = p; dir = extending ? facing : facing.m_122424_();
        start = extending ? p.m_121945_(facing) : p.m_5484_(facing, 2);
    }
    /**
     * Follows only the straight line ahead; unlike the game, blocks that drag their neighbours
     * along are not handled.
     */
    public boolean m_60422_() {
        push.clear(); destroy.clear();
        for (BlockPos p = start; ; p = p.m_121945_(dir)) {
            BlockState s = level.m_8055_(p);
            if (level.m_151570_(p)) return false;
            if (s.m_60795_()) return true;
            if (p.equals(piston)) return false;
            PushReaction r = s.m_60811_();
            boolean stuck = r == PushReaction.BLOCK || s.m_60800_(level, p) < 0 || s.m_155947_();
            if (r == PushReaction.DESTROY && !stuck) { destroy.add(p); return true; }
            if (stuck || push.size() >= 12) return false;
            push.add(p);
        }
    }
    public List<BlockPos> m_60436_() { return push; }
    public List<BlockPos> m_60437_() { return destroy; }
    public Direction m_155942_() { return dir; }
}
