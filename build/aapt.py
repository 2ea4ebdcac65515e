#!/usr/bin/env python3
"""Compiles the app's and the libraries' Android resources with Debian's aapt (v1), as a Gradle build would.

Run by Maven at generate-sources: python3 build/aapt.py BUILD_DIR FRAMEWORK_RES_APK
- unpacks each AAR of BUILD_DIR/aar-files and puts its classes (classes.jar, libs/*.jar) into BUILD_DIR/classes;
- copies each AAR's res/ with the three text fixes aapt v1 needs on resources made by aapt2
  (<id name> items, format on android: attrs in styleables, android: attributes and -v30+ folders that the
  API-29 framework does not know), and declares every @+id/ name for the forward references aapt v1 rejects;
- runs aapt once over the app's and the libraries' res/ into BUILD_DIR/resources.ap_ and the app's R.java;
- writes each library's R class with only its own symbols, numbered as in the one resource table;
- writes the test_config.properties by which Robolectric finds the resources, manifest and assets.
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'com.wellalor.emisgh'
# R classes of these two packages are hand-held in src/main/java with their own numbers.
HAND_HELD_R = {'androidx.lifecycle.viewmodel.ktx', 'com.google.android.gms.maps'}

build, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
root = os.getcwd()
aars_dir, classes = os.path.join(build, 'aars'), os.path.join(build, 'classes')
res_app, manifest = os.path.join(root, 'src/main/res'), os.path.join(root, 'src/main/AndroidManifest.xml')


def unpack(aar):
    dest = os.path.join(aars_dir, os.path.basename(aar)[:-4])
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module
                    if name.endswith('.kotlin_module') or (name.endswith('.class') and not name.startswith('META-INF')
                                                           and name != 'module-info.class'):
                        z.extract(name, classes)
    open(stamp, 'w').close()
    return dest


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def fix_res(src, dest, known):
    """Copies one library's res/ with the fixes aapt v1 needs."""
    def attr_ok(m):
        return m.group(1) in known
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path, target = os.path.join(src, folder, name), os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            # <attr name="android:x" format=".."/> inside a styleable: drop the format, or the attr if unknown
            text = re.sub(r'<attr\s+([^>]*?)name="android:(\w+)"[^>]*?/>',
                          lambda m: f'<attr name="android:{m.group(2)}"/>' if m.group(2) in known else '', text)
            text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: m.group(0) if attr_ok(m) else '', text)
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda m: m.group(0) if attr_ok(m) or m.group(1) == 'name' else '', text)
            open(target, 'w', encoding='utf-8').write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    aar_files = sorted(os.path.join(build, 'aar-files', f) for f in os.listdir(os.path.join(build, 'aar-files')))
    known = framework_attrs()
    libs = []
    for aar in aar_files:
        dest = unpack(aar)
        fixed = os.path.join(dest, 'res-fixed')
        if os.path.isdir(os.path.join(dest, 'res')) and not os.path.isdir(fixed):
            fix_res(os.path.join(dest, 'res'), fixed, known)
        libs.append(dest)

    ids = set()
    for res in [res_app] + [os.path.join(d, 'res-fixed') for d in libs]:
        for dirpath, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/([\w.]+)', open(os.path.join(dirpath, f), encoding='utf-8').read()))
    ids_values = os.path.join(build, 'aapt-ids/res/values')
    os.makedirs(ids_values, exist_ok=True)
    with open(os.path.join(ids_values, 'aapt1_ids.xml'), 'w') as out:
        out.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

    r_dir, symbols = os.path.join(build, 'generated-sources/r'), os.path.join(build, 'r-txt')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', framework, '-S', res_app]
    for d in libs:
        if os.path.isdir(os.path.join(d, 'res-fixed')):
            cmd += ['-S', os.path.join(d, 'res-fixed')]
    cmd += ['-S', os.path.join(build, 'aapt-ids/res'), '-A', os.path.join(root, 'src/main/assets'), '-J', r_dir, '-F', os.path.join(build, 'resources.ap_'),
            '--output-text-symbols', symbols]
    subprocess.run(cmd, check=True)

    table = {}
    for line in open(os.path.join(symbols, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        table[(typ, name)] = (kind, value)
    packages = {}
    for d in libs:
        rtxt, lib_manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding='utf-8').read()).group(1)
        if package in HAND_HELD_R or package == APP_PACKAGE:
            continue
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in table:
                packages.setdefault(package, set()).add((parts[1], parts[2]))
    for package, names in packages.items():
        by_type = {}
        for typ, name in sorted(names):
            by_type.setdefault(typ, []).append((name,) + table[(typ, name)])
        body = ''.join(
            f'  public static final class {typ} {{\n' + ''.join(
                f'    public static final {kind} {name} = {value.replace("{", "{ ").replace("}", " }") if kind == "int[]" else value};\n'
                for name, kind, value in entries) + '  }\n'
            for typ, entries in by_type.items())
        folder = os.path.join(r_dir, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as out:
            out.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')

    config = os.path.join(build, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write(f'android_resource_apk={os.path.join(build, "resources.ap_")}\n'
                  f'android_merged_manifest={manifest}\n'
                  f'android_merged_assets={os.path.join(root, "src/main/assets")}\n'
                  f'android_custom_package={APP_PACKAGE}\n')


main()
