#!/usr/bin/env python3
"""Android part of the Maven build (no Android Gradle plugin here).

1. Unpacks the AAR libraries that maven-dependency-plugin copied to <target>/aars: their classes
   go to <target>/classes (so every compile and test class path has them), their resources are
   fixed up for Debian's aapt (v1, framework API 29) under <target>/aar-res.
2. Runs aapt over src/main/res and the libraries' resources: R.java for com.zennetor, and
   <target>/resources.ap_ for Robolectric.
3. Writes each library's own R class from its R.txt, with the ids aapt gave.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.

Usage: android.py <project dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
for prefix, uri in (("android", ANDROID_NS), ("app", "http://schemas.android.com/apk/res-auto"),
                    ("tools", "http://schemas.android.com/tools"),
                    ("aapt", "http://schemas.android.com/aapt")):
    ET.register_namespace(prefix, uri)


# What Gradle's jetifier would do for the one library here that predates androidx (chuck): its
# references to the old support classes, mapped to the androidx classes on the class path.
JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/TabLayout", "com/google/android/material/tabs/TabLayout"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/app/LoaderManager", "androidx/loader/app/LoaderManager"),
    ("android/support/v4/app/NotificationCompat", "androidx/core/app/NotificationCompat"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/content/CursorLoader", "androidx/loader/content/CursorLoader"),
    ("android/support/v4/content/Loader", "androidx/loader/content/Loader"),
    ("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter"),
    ("android/support/v7/app/", "androidx/appcompat/app/"),
    ("android/support/v7/widget/DividerItemDecoration", "androidx/recyclerview/widget/DividerItemDecoration"),
    ("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/widget/", "androidx/appcompat/widget/"),
    # And what D8's desugaring does for a Java 21 class that Places 6 names in a switch's default
    # branch: it throws a class the JDK 17 here has.
    ("java/lang/MatchException", "java/lang/IllegalStateException"),
]


def jetify(text):
    for old, new in JETIFY:
        text = text.replace(old, new).replace(old.replace("/", "."), new.replace("/", "."))
    return text


def jetify_class(data):
    """Rewrites the class file's UTF-8 constants (names, descriptors, signatures) through JETIFY."""
    if not any(old.encode() in data for old, _ in JETIFY):
        return data
    count = int.from_bytes(data[8:10], "big")
    out, pos, i = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = jetify(data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+):", out))


def newer_than_29(dirname):
    m = re.search(r"-v(\d+)(-|$)", dirname)
    return m is not None and int(m.group(1)) > 29


class Fixer:
    def __init__(self, fw):
        self.fw = fw
        self.macros = {}

    def inline_macros(self, value):
        for _ in range(5):
            if not value or "@macro/" not in value:
                break
            value = re.sub(r"@macro/([\w.]+)", lambda m: self.macros.get(m.group(1), "").strip(), value)
        return value

    def ref_ok(self, value):
        """False where a value names an android resource that API 29 lacks."""
        for kind, typ, name in re.findall(r"([@?])\*?android:(?:(\w+)/)?([\w.]+)", value or ""):
            typ = typ or "attr"
            if f"{typ}/{name}" not in self.fw:
                return False
        return True

    def attr_ok(self, qname):
        if qname.startswith("{" + ANDROID_NS + "}"):
            return "attr/" + qname.split("}")[1] in self.fw
        return True

    def fix_element(self, el):
        for key in list(el.attrib):
            el.attrib[key] = self.inline_macros(el.attrib[key])
            if not self.attr_ok(key) or not self.ref_ok(el.attrib[key]):
                del el.attrib[key]
            elif el.attrib[key].startswith("@id/"):
                el.attrib[key] = "@+id/" + el.attrib[key][4:]
        for child in list(el):
            if child.tag is ET.Comment:
                continue
            if isinstance(child.tag, str) and child.tag.startswith("{http://schemas.android.com/aapt}"):
                el.remove(child)
                continue
            self.fix_element(child)

    def fix_values(self, root):
        for child in list(root):
            child.text = self.inline_macros(child.text)
            for item in child:
                item.text = self.inline_macros(item.text)
            tag = child.tag
            if tag in ("public", "staging-public-group", "staging-public-group-final", "overlayable",
                       "public-group", "macro", "font", "eat-comment"):
                root.remove(child)
                continue
            if tag == "id":
                child.tag = "item"
                child.set("type", "id")
            if tag == "dimen" and (child.text or "").strip().endswith("%"):
                child.tag = "item"
                child.set("type", "dimen")
                child.set("format", "fraction")
            if tag == "string" and (child.text or "").count("%") > 1 and "formatted" not in child.attrib:
                child.set("formatted", "false")
            if tag == "attr" and child.get("name", "").startswith("android:") and \
                    "attr/" + child.get("name")[8:] not in self.fw:
                root.remove(child)
                continue
            if tag == "declare-styleable":
                seen = set()
                for a in list(child):
                    name = a.get("name", "")
                    if name in seen or (name.startswith("android:") and "attr/" + name[8:] not in self.fw):
                        child.remove(a)
                        continue
                    seen.add(name)
                    if name.startswith("android:"):
                        for sub in list(a):
                            a.remove(sub)
                        a.attrib.pop("format", None)
            if tag == "style":
                for item in list(child):
                    name = item.get("name", "")
                    if (name.startswith("android:") and "attr/" + name[8:] not in self.fw) or \
                            not self.ref_ok(item.text):
                        child.remove(item)
                if not self.ref_ok(child.get("parent")):
                    del child.attrib["parent"]
            elif not self.ref_ok(child.text) and tag != "declare-styleable":
                root.remove(child)
                continue
            if tag not in ("style", "declare-styleable"):
                self.fix_element(child)


def collect_macros(src, fixer):
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                if f.endswith(".xml"):
                    for m in ET.parse(os.path.join(src, d, f)).getroot().findall("macro"):
                        fixer.macros[m.get("name")] = m.text or ""


def fix_res(src, dst, fixer):
    for d in sorted(os.listdir(src)):
        if newer_than_29(d):
            continue
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            out = os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, out)
                continue
            root = ET.fromstring(jetify(open(path, encoding="utf-8").read()).encode("utf-8"))
            tree = ET.ElementTree(root)
            if d.startswith("values"):
                fixer.fix_values(root)
            else:
                fixer.fix_element(root)
            tree.write(out, encoding="utf-8", xml_declaration=True)


def unpack(target, fixer):
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(os.path.join(target, "merged", "assets"), ignore_errors=True)
    for aar in sorted(os.listdir(aars)):
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            names = z.namelist()
            # androidx.test (Robolectric's) goes to the test class path only.
            dest = test_classes if name.startswith("androidx.test") else classes
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                tmp = os.path.join(target, "aar-jar.tmp")
                with open(tmp, "wb") as fh:
                    fh.write(z.read(jar))
                with zipfile.ZipFile(tmp) as cj:
                    for entry in cj.namelist():
                        if not entry.endswith("/") and not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", entry):
                            path = os.path.join(dest, entry)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            data = cj.read(entry)
                            with open(path, "wb") as fh:
                                fh.write(jetify_class(data) if entry.endswith(".class") else data)
                os.remove(tmp)
            package = re.search(rb'package="([\w.]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            lib = {"name": name, "package": package, "res": None, "rtxt": None,
                   "manifest": z.read("AndroidManifest.xml").decode()}
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                raw = os.path.join(res_root, name, "raw-res")
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, raw)
                lib["res"] = os.path.join(res_root, name, "res")
                lib["raw"] = os.path.join(raw, "res")
                collect_macros(lib["raw"], fixer)
            for n in names:
                if n.startswith("assets/") and not n.endswith("/"):
                    z.extract(n, os.path.join(target, "merged"))
            if "R.txt" in names:
                lib["rtxt"] = z.read("R.txt").decode()
            libs.append(lib)
    for lib in libs:
        if lib["res"]:
            fix_res(lib["raw"], lib["res"], fixer)
            shutil.rmtree(os.path.dirname(lib["raw"]))
    return libs


def merge_manifest(manifest, libs, fixer, out):
    """The app's manifest with the libraries' components, permissions and meta-data, as the
    manifest merger would: same-named components are joined, ${applicationId} is filled in."""
    tools = "{http://schemas.android.com/tools}"
    name_key = "{" + ANDROID_NS + "}name"
    tree = ET.parse(manifest)
    root = tree.getroot()
    package = root.get("package")
    app = root.find("application")
    known = {(el.tag, el.get(name_key)): el for el in list(app) + list(root)}
    for lib in libs:
        lib_root = ET.fromstring(lib["manifest"].replace("${applicationId}", package))
        items = [(root, el) for el in lib_root if el.tag in ("uses-permission", "permission")]
        lib_app = lib_root.find("application")
        if lib_app is not None:
            items += [(app, el) for el in lib_app]
        for parent, el in items:
            if el.get(tools + "node") == "remove":
                continue
            fixer.fix_element(el)
            key = (el.tag, el.get(name_key))
            if key in known:
                have = {(c.tag, c.get(name_key)) for c in known[key]}
                known[key].extend(c for c in el if (c.tag, c.get(name_key)) not in have)
                continue
            known[key] = el
            parent.append(el)
    for el in root.iter():
        for key in [k for k in el.attrib if k.startswith(tools)]:
            del el.attrib[key]
    tree.write(out, encoding="utf-8", xml_declaration=True)


def parse_rtxt(text):
    """{(type, name): value string} from an R.txt."""
    out = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def lib_r_class(package, rtxt, final, fw_attr_ids):
    entries = parse_rtxt(rtxt)
    final_ids = {k: v[1] for k, v in final.items()}
    by_type = {}
    fake = [0x7f7f0000]

    def next_fake():
        fake[0] += 1
        return hex(fake[0])

    styleables = {}
    for (typ, name), (jtype, value) in entries.items():
        if typ != "styleable":
            by_type.setdefault(typ, []).append(f"public static int {name} = {final_ids.get((typ, name)) or next_fake()};")
        elif jtype == "int[]":
            styleables.setdefault(name, [])
    # Styleable indices: the attrs of each array, with their final ids, sorted by id.
    for (typ, name), (jtype, value) in entries.items():
        if typ == "styleable" and jtype == "int":
            owner = max((s for s in styleables if name.startswith(s + "_")), key=len, default=None)
            if owner is not None:
                styleables[owner].append(name[len(owner) + 1:])
    lines = []
    for sname, attrs in styleables.items():
        ids = []
        for attr in attrs:
            if attr.startswith("android_"):
                aid = fw_attr_ids.get(attr[8:])
            else:
                aid = final_ids.get(("attr", attr))
            ids.append((int(aid, 16) if aid else int(next_fake(), 16), attr))
        ids.sort()
        lines.append(f"public static int[] {sname} = {{ {', '.join(hex(i) for i, _ in ids)} }};")
        for index, (_, attr) in enumerate(ids):
            lines.append(f"public static int {sname}_{attr} = {index};")
    if lines:
        by_type["styleable"] = lines
    body = "\n".join(f"  public static final class {typ} {{\n    " + "\n    ".join(decls) + "\n  }"
                     for typ, decls in sorted(by_type.items()))
    return f"package {package};\n\npublic final class R {{\n{body}\n}}\n"


def main():
    project, target = sys.argv[1], sys.argv[2]
    stamp = os.path.join(target, "android-resources.stamp")
    inputs_project = os.path.join(target, "android-resources.project")
    if not os.path.exists(inputs_project) or open(inputs_project).read() != project:
        os.makedirs(target, exist_ok=True)
        open(inputs_project, "w").write(project)
        if os.path.exists(stamp):
            os.remove(stamp)
    inputs = [os.path.join(project, "src/main/res"), os.path.join(project, "src/main/AndroidManifest.xml"),
              os.path.join(target, "aars"), __file__]
    newest = max(os.path.getmtime(os.path.join(dp, f)) if files else os.path.getmtime(dp)
                 for i in inputs for dp, _, files in (os.walk(i) if os.path.isdir(i) else [(os.path.dirname(i), None, [os.path.basename(i)])])
                 for f in (files or [""]))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest:
        return
    fixer = Fixer(framework_names())
    libs = unpack(target, fixer)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(target, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    manifest = os.path.join(target, "AndroidManifest.xml")
    merge_manifest(os.path.join(project, "src/main/AndroidManifest.xml"),
                   [lib for lib in libs if not lib["name"].startswith("androidx.test")], fixer, manifest)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-S", os.path.join(project, "src/main/res")]
    for lib in libs:
        if lib["res"]:
            cmd += ["-S", lib["res"]]
    # The app's assets (if any) and the libraries' (libphonenumber's metadata ...), merged.
    assets = os.path.join(target, "merged", "assets")
    if os.path.isdir(os.path.join(project, "src/main/assets")):
        shutil.copytree(os.path.join(project, "src/main/assets"), assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.ap_")]
    for _ in range(10):
        result = subprocess.run(cmd, capture_output=True, text=True)
        unknown = re.findall(r"(\S+\.xml):\d+: error: No resource identifier found for attribute '(\w+)'", result.stderr)
        if result.returncode == 0 or not unknown or any(not f.startswith(target) for f, _ in unknown):
            break
        # Attributes of libraries that are not here (flexbox): drop them from the library file.
        for f, attr in set(unknown):
            tree = ET.parse(f)
            for el in tree.getroot().iter():
                for key in [k for k in el.attrib if k.endswith("}" + attr)]:
                    del el.attrib[key]
            tree.write(f, encoding="utf-8", xml_declaration=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    final = parse_rtxt(open(os.path.join(symbols, "R.txt")).read())
    # Framework attr ids, for the android:* entries of library styleables.
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    fw_attr_ids = dict((n, i) for i, n in re.findall(r"spec resource (0x\w+) android:attr/(\w+):", dump))
    packages = {}
    for lib in libs:
        if lib["rtxt"] and lib["package"] != "com.zennetor":
            packages[lib["package"]] = packages.get(lib["package"], "") + lib["rtxt"] + "\n"
    for package, rtxt in packages.items():
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as fh:
            fh.write(lib_r_class(package, rtxt, final, fw_attr_ids))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                 f"android_merged_manifest={manifest}\n"
                 f"android_merged_assets={assets}\n"
                 "android_custom_package=com.zennetor\n")
    open(stamp, "w").close()


if __name__ == "__main__":
    main()
