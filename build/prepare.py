#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars (target/test-aars): their
   classes go straight into target/classes (target/test-classes), their resources are rewritten so
   that Debian's aapt (v1) links them.
2. Links the app's resources with the libraries' ones (aapt), writes the app's R and an R per
   library package (and per package the app's code reads R from), whose classes extend the app's.
3. Lays out the sources that are in the build: every file under src/main/java except those named
   in build/excluded.txt, and the library stand-ins under stubs/*/src/main, as links under
   target/included-sources.
4. Compiles the stand-in of the native library `strings` (stubs/strings) into target/native.
5. Tells Robolectric where the linked resource APK is.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.torranix.driverapp"
# Packages the app's own code reads R from: all of them are the app's one resource table.
APP_R_PACKAGES = ["com.torranix", "com.torranix.ui", "unnamed"]
MAX_API = 29  # the framework Debian's aapt links against


def run(cmd, **kw):
    res = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return res.stdout


def unpack_aars(src_dir, classes_dir, name, skip=()):
    """Unzips each AAR and its jars; returns [(package, res_dir)] of those holding resources."""
    out_root = os.path.join(TARGET, name)
    stamp = os.path.join(out_root, ".stamp")
    aars = sorted(a for a in os.listdir(src_dir) if a not in skip) if os.path.isdir(src_dir) else []
    fresh = os.path.exists(stamp) and open(stamp).read() == "\n".join(["2"] + aars)
    os.makedirs(classes_dir, exist_ok=True)
    libs = []
    for aar in aars:
        dest = os.path.join(out_root, aar[:-4])
        if not fresh:
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src_dir, aar)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # Signatures stay out; Kotlin's module files (top-level functions) stay in.
                            if re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", member):
                                continue
                            z.extract(member, classes_dir)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            libs.append((package, res))
        elif package:
            libs.append((package, None))
    if not fresh:
        with open(stamp, "w") as f:
            f.write("\n".join(["2"] + aars))
    return libs


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    # aapt v1 accepts no format on a redeclared android: attribute.
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    # A dimen holding a percentage is a fraction.
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    # One of each attr inside a styleable.
    def dedupe(match):
        seen = set()

        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        body = re.sub(r"<attr\s[^>]*?(/>|>.*?</attr>)", keep, match.group(2), flags=re.S)
        return match.group(1) + body + match.group(3)
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)
    return text


def copy_res(src, dest, macros):
    for folder in os.listdir(src):
        api = re.search(r"-v(\d+)(?:-|$)", folder)
        if api and int(api.group(1)) > MAX_API:
            continue
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            out = os.path.join(dest, folder, fname)
            if not fname.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            for name, value in macros.items():
                text = text.replace('"@macro/%s"' % name, '"%s"' % value)
                text = text.replace(">@macro/%s<" % name, ">%s<" % value)
            if folder.startswith("values"):
                text = re.sub(r"<macro\s[^>]*>.*?</macro>", "", text, flags=re.S)
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def lstar_apk():
    """A tiny 'android' package declaring the attrs newer than the framework aapt knows."""
    out = os.path.join(TARGET, "android-extra.apk")
    if os.path.exists(out):
        return out
    base = os.path.join(TARGET, "android-extra")
    os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
    with open(os.path.join(base, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(base, "res", "values", "attrs.xml"), "w") as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "AndroidManifest.xml"),
         "-S", os.path.join(base, "res"), "-I", FRAMEWORK, "-F", out])
    return out


def link(libs):
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros = {}
    for _, res in libs:
        if res:
            for folder in os.listdir(res):
                if folder.startswith("values"):
                    for fname in os.listdir(os.path.join(res, folder)):
                        text = open(os.path.join(res, folder, fname), encoding="utf-8").read()
                        for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text):
                            macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for i, (package, res) in enumerate(libs):
        if res:
            dest = os.path.join(res_root, "%03d-%s" % (i, package))
            copy_res(res, dest, macros)
            dirs.append(dest)
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, "resources.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", lstar_apk(), "-J", r_dir, "-F", apk]
    main_res = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(main_res):
        cmd += ["-S", main_res]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)

    app_r = os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    packages = set(APP_R_PACKAGES) | {p for p, _ in libs}
    packages.discard(APP_PACKAGE)
    for package in sorted(packages):
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k)
                       for k in kinds)
        path = os.path.join(r_dir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\n/** The app's one resource table, read under this package. */\n"
                    "public final class R {\n%s}\n" % (package, body))
    return apk


def lay_out_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    excluded = set()
    with open(os.path.join(ROOT, "build", "excluded.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    out = os.path.join(TARGET, "included-sources")
    shutil.rmtree(out, ignore_errors=True)
    roots = [src]
    # The stand-ins of libraries the app's code links with (stubs/server is a program of its own).
    stubs = os.path.join(ROOT, "stubs")
    for name in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        for lang in ("java", "kotlin"):
            root = os.path.join(stubs, name, "src", "main", lang)
            if name != "server" and os.path.isdir(root):
                roots.append(root)
    for root in roots:
        for dirpath, _, files in os.walk(root):
            for fname in files:
                path = os.path.join(dirpath, fname)
                if os.path.relpath(path, ROOT) in excluded:
                    continue
                link_path = os.path.join(out, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(link_path), exist_ok=True)
                os.symlink(path, link_path)


def native():
    script = os.path.join(ROOT, "stubs", "strings", "build.sh")
    if os.path.exists(script):
        run(["bash", script, os.path.join(TARGET, "native")])


def main():
    libs = unpack_aars(os.path.join(TARGET, "aars"), os.path.join(TARGET, "classes"), "aar")
    main_aars = set(os.listdir(os.path.join(TARGET, "aars")))
    unpack_aars(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"), "test-aar",
                main_aars)
    apk = link(libs)
    lay_out_sources()
    native()
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)


if __name__ == "__main__":
    main()
