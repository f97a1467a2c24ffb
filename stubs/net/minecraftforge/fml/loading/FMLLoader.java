// Stand-in for Forge's net.minecraftforge.fml.loading.FMLLoader (not the real class).
package net.minecraftforge.fml.loading;

import java.util.Optional;
import java.util.function.BiFunction;

public class FMLLoader {
    public static Optional<BiFunction<String, String, String>> getNameFunction(String naming) {
        return Optional.empty();
    }
}
