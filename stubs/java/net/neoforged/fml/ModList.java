/*
 * Stand-in for NeoForge's mod list (NeoForge is not served). It reads each
 * META-INF/neoforge.mods.toml on the class path for mod ids and mixin configs; the game, NeoForge
 * and the options API, stood in beside it, count as loaded too. Loading constructs, for each mod
 * id, the class in the class path folders whose @Mod names it, found by reading the class files.
 */
package net.neoforged.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ModList {
    private static final Pattern ENTRY = Pattern.compile("\\s*(modId|config)\\s*=\\s*\"([^\"]*)\"\\s*");
    private static final ModList INSTANCE = new ModList();
    private final List<String> modIds = new ArrayList<>();
    private final Set<String> mods = new HashSet<>(Set.of("minecraft", "neoforge", "sodiumoptionsapi"));
    private final List<String> mixinConfigs = new ArrayList<>();

    private ModList() {
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    for (String line : in.lines().toList()) {
                        Matcher entry = ENTRY.matcher(line);
                        if (entry.matches()) {
                            (entry.group(1).equals("modId") ? modIds : mixinConfigs).add(entry.group(2));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mods.addAll(modIds);
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }

    /** The mixin configs the mods name, for the mixin host. */
    public List<String> getMixinConfigs() {
        return mixinConfigs;
    }

    /** Constructs each mod's @Mod class, as FML does once the game starts. */
    public void loadMods() throws IOException, ReflectiveOperationException {
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String modId = modIdOf(file);
                    if (modId != null && modIds.contains(modId)) {
                        String name = root.relativize(file).toString().replace(".class", "").replace(java.io.File.separatorChar, '.');
                        Class.forName(name).getConstructor().newInstance();
                    }
                }
            }
        }
    }

    private static String modIdOf(Path classFile) throws IOException {
        String[] modId = new String[1];
        try (InputStream in = Files.newInputStream(classFile)) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    return !descriptor.equals("Lnet/neoforged/fml/common/Mod;") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if (name.equals("value")) {
                                modId[0] = (String) value;
                            }
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return modId[0];
    }
}
