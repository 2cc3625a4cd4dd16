#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root: argument 1 is the app package,
argument 2 the build directory.

1. Unpacks each AAR in target/aars onto the main class path (target/classes) and each in
   target/test-aars onto the test class path (target/test-classes).
2. Copies each library's res/ to target/aar-res/<aar>, with the rewrites that Debian's aapt
   (API 29) needs: <id> tags as items, no format on android: attrs in styleables, @id -> @+id in
   files, macros expanded, fraction dimens as items, no -vNN folders above 29, no framework attrs
   that framework-res.apk lacks.
3. Links src/main/res with them into target/resources.ap_ and writes the app's R.java; each
   library's R class is written from its own R.txt names with the app's values.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

PKG = sys.argv[1]
TARGET = os.path.abspath(sys.argv[2])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(TARGET, "generated-sources", "r")
# Framework attributes newer than framework-res.apk that library styleables name.
NEW_FRAMEWORK_ATTRS = {"lStar": 0x01010647}


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if not entry.startswith("META-INF") and not entry.endswith("/"):
                            jar.extract(entry, dest)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def rewrite_values(text, known):
    text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id name=(\"[^\"]+\")>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"(<attr name=\"android:\w+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:\w+\")", r"<attr \1", text)
    text = re.sub(r"<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = re.sub(r"\s*<attr name=\"android:(\w+)\"\s*/>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r"\s*<item name=\"android:(\w+)\">[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def rewrite_file(text, known):
    text = re.sub(r"\"@id/", "\"@+id/", text)
    return re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                  lambda m: m.group(0) if m.group(1) in known else "", text)


def stage_res(name, aar, known):
    dest = os.path.join(TARGET, "aar-res", name)
    shutil.rmtree(dest, ignore_errors=True)
    package, rtxt = None, ""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
        if "R.txt" in names:
            rtxt = z.read("R.txt").decode()
        files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        macros = {}
        for n in files:
            if n.startswith("res/values"):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", z.read(n).decode()):
                    macros[m.group(1)] = m.group(2)
        for n in files:
            folder = n.split("/")[1]
            v = re.search(r"-v(\d+)", folder)
            if v and int(v.group(1)) > 29:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode()
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = rewrite_values(text, known) if folder.startswith("values") else rewrite_file(text, known)
                data = text.encode()
            path = os.path.join(dest, n[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    return package, rtxt, dest if files else None


def read_rtxt(path):
    values, styleables = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if parts[0] == "int[]":
            styleables[parts[2]] = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", parts[3])]
        else:
            values[(parts[1], parts[2])] = parts[3].strip()
    return values, styleables


def write_library_r(package, rtxt, values, styleables):
    """The library's R names, with the values that the app's link gave them."""
    attr_ids = {name: int(v, 16) for (kind, name), v in values.items() if kind == "attr"}
    fields, arrays, indexes = {}, {}, {}
    for line in rtxt.splitlines():
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        if parts[0] == "int[]":
            arrays[parts[2]] = []
        elif parts[1] == "styleable":
            indexes[parts[2]] = None
        elif (parts[1], parts[2]) in values:
            fields.setdefault(parts[1], []).append((parts[2], values[(parts[1], parts[2])]))
    body = []
    for kind, entries in sorted(fields.items()):
        body.append("  public static final class %s {" % kind)
        body += ["    public static int %s = %s;" % e for e in entries]
        body.append("  }")
    body.append("  public static final class styleable {")
    for array in arrays:
        members = []
        for index in indexes:
            if not index.startswith(array + "_"):
                continue
            attr = index[len(array) + 1:]
            if attr.startswith("android_"):
                base = attr[len("android_"):]
                found = NEW_FRAMEWORK_ATTRS.get(base) or framework_id(base)
            else:
                found = attr_ids.get(attr)
            if found is not None and index not in [m[0] for m in members]:
                members.append((index, found))
        members.sort(key=lambda m: m[1])
        body.append("    public static int[] %s = { %s };" % (array, ", ".join("0x%08x" % m[1] for m in members)))
        body += ["    public static int %s = %d;" % (m[0], i) for i, m in enumerate(members)]
    body.append("  }")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


_FRAMEWORK_IDS = {}


def framework_id(name):
    if not _FRAMEWORK_IDS:
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        for m in re.finditer(r"resource (0x0101[0-9a-f]{4}) android:attr/(\w+)", out):
            _FRAMEWORK_IDS[m.group(2)] = int(m.group(1), 16)
    return _FRAMEWORK_IDS.get(name)


def main():
    known = framework_attrs()
    libs = []
    for folder, dest in (("aars", os.path.join(TARGET, "classes")), ("test-aars", os.path.join(TARGET, "test-classes"))):
        directory = os.path.join(TARGET, folder)
        for aar in sorted(os.listdir(directory)) if os.path.isdir(directory) else []:
            unpack_classes(os.path.join(directory, aar), dest)
            if folder == "aars":
                package, rtxt, res = stage_res(aar[:-4], os.path.join(directory, aar), known)
                libs.append((aar, package, rtxt, res))
    # App resources first; among libraries material before appcompat.
    libs.sort(key=lambda l: (not l[0].startswith("material"), not l[0].startswith("appcompat"), l[0]))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(TARGET, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", GEN,
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
               "-F", os.path.join(TARGET, "resources.ap_"), "-S", "src/main/res",
               "--output-text-symbols", symbols]
    for lib in libs:
        if lib[3]:
            command += ["-S", lib[3]]
    subprocess.run(command, check=True)
    values, styleables = read_rtxt(os.path.join(symbols, "R.txt"))
    merged = {}
    for aar, package, rtxt, res in libs:
        if package != PKG and rtxt:
            merged[package] = merged.get(package, "") + rtxt + "\n"
    for package, rtxt in merged.items():
        write_library_r(package, rtxt, values, styleables)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
            os.path.join(TARGET, "resources.ap_"), os.path.abspath("src/main/AndroidManifest.xml"), PKG))


if __name__ == "__main__":
    main()
