// Stand-in for ML Kit common's Firelog logger component (ML Kit is not served here), as
// app.registrar.FirelogFactory fills it: its context and its logger handle.
package wb;

public class FirelogEvent {
    public Object config;
    public Object handle;
}
