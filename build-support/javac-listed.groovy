// Runs in the compile phase after kotlin-maven-plugin: javac over the generated R classes, every stand-in
// under stubs/ and the listed sources of src/main/java (build-support/sources.txt), and nothing else:
// the source path is empty, so javac pulls no unlisted file in.
import javax.tools.ToolProvider
import java.security.MessageDigest

def basedir = project.basedir
def target = new File(project.build.directory)
def out = new File(project.build.outputDirectory)
out.mkdirs()

def files = []
def addTree = { File dir -> if (dir.directory) dir.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) files << it } }
addTree(new File(target, 'generated-sources/r'))
addTree(new File(basedir, 'stubs'))
files.addAll(evaluate(new File(basedir, 'build-support/sources.groovy'))(basedir).findAll { it.name.endsWith('.java') })

def cp = project.compileClasspathElements.join(File.pathSeparator)
def md = MessageDigest.getInstance('SHA-1')
md.update(cp.bytes)
(files + (new File(target, 'kt-src').directory ? new File(target, 'kt-src').listFiles() as List : [])).each { f ->
    md.update("${f.path}:${f.lastModified()}:${f.length()}\n".bytes)
}
def digest = md.digest().encodeHex().toString()
def stamp = new File(target, 'javac-listed.stamp')
if (stamp.exists() && stamp.text == digest) {
    log.info("javac: ${files.size()} sources up to date")
    return
}

def empty = new File(target, 'empty-sourcepath')
empty.mkdirs()
def args = ['-d', out.path, '-classpath', cp, '-sourcepath', empty.path, '-proc:none', '-encoding', 'UTF-8',
            '--release', '17', '-nowarn', '-Xmaxerrs', '10000', '-g']
def argFile = new File(target, 'javac-listed.args')
argFile.text = (args.collect { '"' + it.replace('\\', '\\\\') + '"' } + files.collect { '"' + it.path + '"' }).join('\n')
log.info("javac: compiling ${files.size()} sources")
def rc = ToolProvider.systemJavaCompiler.run(null, System.out, System.err, '@' + argFile.path)
if (rc != 0) throw new IllegalStateException('javac failed, see the errors above')
stamp.text = digest
