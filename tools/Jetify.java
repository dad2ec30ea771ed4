/*
 * Builds a map from android.support class names to their AndroidX or Material names and rewrites
 * compiled classes to use it. It takes the name pairs from the default.generated.config inside
 * every jetifier-core jar found beside the first class-path entry. It then walks the folder given
 * as the first argument. In each .class file it first lowers the class version of the listed
 * vendor classes, then remaps only classes that still mention android/support/, and finally prints
 * the counts.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/** Rewrites android.support type references in compiled classes to their AndroidX names (jetifier's map). */
public class Jetify {
    private static final Pattern VENDOR =
            Pattern.compile("/(com/umeng|com/taobao|com/alibaba/sdk|com/alipay|org/android|org/repackage|anet|anetwork)/");

    public static void main(String[] args) throws Exception {
        Map<String, String> map = new HashMap<>();
        // The jetifier-core jars are searched in this entry's folder, so they must sit beside it.
        String jar = System.getProperty("java.class.path").split(java.io.File.pathSeparator)[0];
        Path dir = Path.of(jar).getParent();
        try (Stream<Path> jars = Files.list(dir)) {
            for (Path p : jars.filter(p -> p.getFileName().toString().startsWith("jetifier-core")).collect(Collectors.toList())) {
                try (ZipFile zip = new ZipFile(p.toFile())) {
                    String config = new String(zip.getInputStream(zip.getEntry("default.generated.config")).readAllBytes());
                    Matcher m = Pattern.compile("\"(android/support/[^\"]+)\"\\s*:\\s*\"((?:androidx|com/google/android/material)/[^\"]+)\"").matcher(config);
                    while (m.find()) {
                        // When several jars or lines name the same support class, the first pair
                        // read wins.
                        map.putIfAbsent(m.group(1), m.group(2));
                    }
                }
            }
        }
        SimpleRemapper remapper = new SimpleRemapper(map) {
            @Override
            public String map(String key) {
                // Nested classes follow their outer class.
                String mapped = super.map(key);
                // Example: if only android/support/v4/app/Fragment is mapped to
                // androidx/fragment/app/Fragment, then Fragment$SavedState becomes
                // androidx/fragment/app/Fragment$SavedState.
                int inner = key.indexOf('$');
                if (mapped == null && inner > 0 && super.map(key.substring(0, inner)) != null) {
                    return super.map(key.substring(0, inner)) + key.substring(inner);
                }
                return mapped;
            }
        };
        int changed = 0;
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int downgraded = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            // The Umeng push and Alipay jars (with the network and DNS parts they bundle) carry Java
            // 6+ class versions without stack map frames, which a JVM refuses; version 49 makes the
            // JVM infer the frames itself.
            if (VENDOR.matcher(p.toString().replace('\\', '/')).find() && in[7] > 49) {
                // Bytes 6 and 7 hold the major version, high byte first, so 0 and 49 make it 49.
                // The test reads only the low byte. The lowered bytes in the array go on into the
                // remapping below.
                in[6] = 0;
                in[7] = 49;
                Files.write(p, in);
                downgraded++;
            }
            // ISO-8859-1 turns each byte into one char, so this is a byte search of the raw class.
            // Classes without the name are left untouched and never parsed by ASM.
            if (!new String(in, "ISO-8859-1").contains("android/support/")) {
                continue;
            }
            ClassReader reader = new ClassReader(in);
            // With flags 0, ASM copies the maximums and stack map frames as they were read and
            // recomputes nothing.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // The class is overwritten in place, so running again finds no android/support/ names
            // left to rewrite.
            Files.write(p, writer.toByteArray());
            changed++;
        }
        System.out.println("Jetify: " + map.size() + " names, " + changed + " classes rewritten, " + downgraded + " downgraded");
    }
}
