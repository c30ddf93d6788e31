// Runs in generate-sources (gmavenplus). Without an Android SDK this does what the Android build would:
// 1. every AAR of the resolved set is unzipped under target/aar and its classes.jar takes the AAR's place
//    on the class path (kotlinc, javac and surefire all see it);
// 2. Debian's aapt packs src/main/res, src/main/assets and each library's res/ into target/resources.ap_
//    and writes R.java for the app and for every package whose R the code or a library uses;
// 3. the listed Kotlin sources (build-support/sources.txt) are staged for kotlin-maven-plugin.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def basedir = project.basedir
def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) }
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}

def libRes = []
def libPackages = [] as LinkedHashSet
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(target, "aar/${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.unpacked-' + a.version)
    if (!stamp.exists()) {
        dir.deleteDir()
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    if (new File(dir, 'libs').listFiles()?.any { it.name.endsWith('.jar') }) {
        throw new IllegalStateException("AAR ${a} carries libs/*.jar, which this build does not handle")
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // an AAR without code: an empty jar keeps the class path valid
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    if (a.scope == 'test') return
    def res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) libRes << res
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
        if (m.find()) libPackages << m.group(1)
    }
}

// The project's own R packages that its code imports besides com.seldania.pi.
['com.seldania.pi.net', 'me.kareluo.ui', 'com.seldania.utils', 'com.seldania.pai.refresh'].each { libPackages << it }
libPackages.remove('com.seldania.pi')

def rDir = new File(target, 'generated-sources/r')
def tmp = new File(target, 'aapt-tmp')
tmp.deleteDir(); tmp.mkdirs()
def cmd = [prop('aapt') ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(basedir, 'src/main/AndroidManifest.xml').path,
           '-I', prop('framework.res'),
           '-S', new File(basedir, 'src/main/res').path]
libRes.each { cmd += ['-S', it.path] }
def assets = new File(basedir, 'src/main/assets')
if (assets.directory) cmd += ['-A', assets.path]
cmd += ['--extra-packages', libPackages.join(':'), '-J', tmp.path, '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def err = new StringBuffer(), out = new StringBuffer()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    throw new IllegalStateException("aapt failed (${proc.exitValue()}):\n${err}\n${out}")
}
if (err.length() > 0) log.warn(err.toString())

// Copy R.java only where it changed, so javac's up-to-date check holds.
tmp.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = tmp.toPath().relativize(f.toPath()).toString()
    def dest = new File(rDir, rel)
    if (!dest.exists() || dest.text != f.text) {
        dest.parentFile.mkdirs()
        dest.text = f.text
    }
}
project.addCompileSourceRoot(rDir.path)

// Stage the listed Kotlin sources for kotlin-maven-plugin.
def listed = evaluate(new File(basedir, 'build-support/sources.groovy'))(basedir)
def ktDir = new File(target, 'kt-src')
ktDir.deleteDir(); ktDir.mkdirs()
listed.findAll { it.name.endsWith('.kt') }.each { f ->
    def rel = new File(basedir, 'src/main/java').toPath().relativize(f.toPath()).toString()
    def dest = new File(ktDir, rel)
    dest.parentFile.mkdirs()
    dest.bytes = f.bytes
}
