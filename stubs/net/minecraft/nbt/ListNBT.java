// Stand-in for Minecraft's net.minecraft.nbt.ListNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tags = new ArrayList<>();
    private byte tagType;

    public byte func_150303_d() {
        return tagType;
    }

    public CompoundNBT func_150305_b(int i) {
        if (i >= 0 && i < tags.size() && tags.get(i) instanceof CompoundNBT) {
            return (CompoundNBT)tags.get(i);
        }
        return new CompoundNBT();
    }

    private void checkType(INBT tag) {
        if (tag.func_74732_a() == 0) {
            throw new UnsupportedOperationException("Invalid tag type 0");
        }
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + tagType);
        }
    }

    @Override
    public INBT get(int i) {
        return tags.get(i);
    }

    @Override
    public INBT set(int i, INBT tag) {
        checkType(tag);
        return tags.set(i, tag);
    }

    @Override
    public void add(int i, INBT tag) {
        checkType(tag);
        tags.add(i, tag);
    }

    @Override
    public INBT remove(int i) {
        INBT old = tags.remove(i);
        if (tags.isEmpty()) {
            tagType = 0;
        }
        return old;
    }

    @Override
    public int size() {
        return tags.size();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : tags) {
            copy.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(tags.isEmpty() ? 0 : tagType);
        output.writeInt(tags.size());
        for (INBT tag : tags) {
            tag.func_74734_a(output);
        }
    }

    @Override
    public String func_150285_a_() {
        return toString();
    }
}
