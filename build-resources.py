#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path, makes R with aapt
and writes the resource config that Robolectric reads."""
import glob, io, os, re, shutil, subprocess, zipfile

T = "target"
packages, res_dirs = [], []
for aar in sorted(glob.glob(T + "/aars/*.aar")):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                zipfile.ZipFile(io.BytesIO(z.read(entry))).extractall(T + "/classes")
        manifest = z.read("AndroidManifest.xml").decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not res:
            continue
        out = T + "/aar-res/" + name
        shutil.rmtree(out, ignore_errors=True)
        for entry in res:
            data = z.read(entry)
            if entry.startswith("res/values") and entry.endswith(".xml"):
                data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, "wb").write(data)
        res_dirs += ["-S", out + "/res"]

os.makedirs(T + "/generated-sources/r", exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res"] + res_dirs
               + ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", T + "/generated-sources/r",
                  "--extra-packages", ":".join(packages), "-F", T + "/resources.ap_"], check=True)

config = T + "/test-classes/com/android/tools"
os.makedirs(config, exist_ok=True)
with open(config + "/test_config.properties", "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.fenlevia.logomakeresport\n"
            % (os.path.abspath("src/main/AndroidManifest.xml"), os.path.abspath(T + "/resources.ap_")))
