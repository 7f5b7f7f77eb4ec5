// Stand-in for the host game's mod loader; not the game's code.
package necesse.engine.modLoader;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.modLoader.annotations.ModMethodPatch;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.bytebuddy.agent.builder.AgentBuilder;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Loads a mod from its jar, or from a folder of classes that is on the class path: reads mod.info,
 * calls the @ModEntry class's init() and weaves each @ModMethodPatch into its target method.
 */
public class ModLoader {
    public static void load(Path source) throws Exception {
        boolean jar = !Files.isDirectory(source);
        Path root = jar ? FileSystems.newFileSystem(source).getPath("/") : source;
        Path infoFile = root.resolve("mod.info");
        if (!Files.exists(infoFile)) {
            throw new IllegalArgumentException("Not a mod, it has no mod.info: " + source);
        }
        Map<String, String> info = new HashMap<>();
        for (String line : Files.readAllLines(infoFile)) {
            String[] parts = line.split("=", 2);
            if (parts.length == 2) {
                info.put(parts[0].trim(), parts[1].trim().replaceAll("^\"|\"$", ""));
            }
        }
        System.out.println("Loading mod " + info.get("id") + " (" + info.get("name") + ") version " + info.get("version"));

        Instrumentation instrumentation = ByteBuddyAgent.install();
        if (jar) {
            // The patches are inlined into game classes, which must then see the mod's classes.
            instrumentation.appendToSystemClassLoaderSearch(new JarFile(source.toFile()));
        }
        List<String> classNames;
        try (Stream<Path> files = Files.walk(root)) {
            classNames = files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'))
                    .collect(Collectors.toList());
        }
        for (String className : classNames) {
            Class<?> type = Class.forName(className, false, ClassLoader.getSystemClassLoader());
            ModMethodPatch patch = type.getAnnotation(ModMethodPatch.class);
            if (patch != null) {
                weave(instrumentation, type, patch);
            }
            if (type.isAnnotationPresent(ModEntry.class)) {
                Object entry = type.getConstructor().newInstance();
                type.getMethod("init").invoke(entry);
            }
        }
    }

    /** Each patch gets its own retransforming AgentBuilder, so patches on one class add up. */
    private static void weave(Instrumentation instrumentation, Class<?> advice, ModMethodPatch patch) throws NoSuchMethodException {
        Method method = patch.target().getDeclaredMethod(patch.name(), patch.arguments());
        new AgentBuilder.Default()
                .disableClassFormatChanges()
                .with(AgentBuilder.RedefinitionStrategy.RETRANSFORMATION)
                .with(AgentBuilder.Listener.StreamWriting.toSystemError().withErrorsOnly())
                .type(ElementMatchers.is(patch.target()))
                .transform((builder, type, loader, module, domain) ->
                        builder.visit(Advice.to(advice).on(ElementMatchers.is(method))))
                .installOn(instrumentation);
    }
}
