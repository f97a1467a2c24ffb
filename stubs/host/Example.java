// The host's example (not Minecraft's or Forge's code): a player allocates two skills in the skill table.
package host;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.player.MTSkill;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.ServerPlayerEntity;

public final class Example {

    private Example() {}

    public static void main(String[] args) {
        Host.start();
        ServerPlayerEntity player = Host.join("Dev");
        Host.server(() -> player.func_82242_a(10)); // /xp 10L Dev
        Host.pressKey(80); // P opens the skill table
        int ox = (Host.mc.field_71462_r.width - 250) / 2;
        int oy = (Host.mc.field_71462_r.height - 168) / 2;
        Host.click(ox + 12, oy + 22); // page 1 (positive), first row: attackM
        Host.click(ox + 35, oy - 20); // tab of page 2 (negative)
        Host.click(ox + 12, oy + 22); // first row: weakM
        Host.click(ox + 60, oy + 145); // Allocate
        List<String> skills = Host.server(() -> MTSkill.SKILL.stream().flatMap(List::stream)
                .filter(s -> EMTEDataID.SKILL.getData(player).get(s)).map(s -> s.name).collect(Collectors.toList()));
        System.out.println("skills: " + String.join(" ", skills));
        System.out.println("levels: " + player.field_71068_ca);
    }
}
