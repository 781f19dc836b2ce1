# Unzips each AAR that copy-dependencies put in target/aar, puts its classes on the class path and makes R with aapt.
set -e
cd target
mkdir -p classes r
res=
pkgs=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf $dir
    unzip -qo $aar -d $dir
    [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d classes
    [ -d $dir/res ] || continue
    grep -rl '<id name=' $dir/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res="$res -S $dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -J r -F resources.ap_ -S ../src/main/res $res --extra-packages ${pkgs#:}
