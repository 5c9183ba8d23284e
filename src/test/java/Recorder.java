import unnamed.RecordingMod;

/** The recording addon in the default package, where addon jars keep their classes. */
public class Recorder extends RecordingMod {
}
