package alretec;

import javax.microedition.rms.RecordStore;

/**
 * Progress kept in the phone's record store, one store per value: "db" marks a seeded store,
 * "level" holds the highest open level and "score" the stored score, each as the string written.
 */
public class BirdsDb {

	public int READ_db() { return read("db"); }
	public int READ_LEVEL() { return read("level"); }
	public int READ_Score() { return read("score"); }

	public void INSERT_db(String value) { write("db",value); }
	public void INSERT_LEVEL(String value) { write("level",value); }
	public void INSERT_Score(String value) { write("score",value); }

	public void Update_Level(String value) { write("level",value); }
	public void Update_Score(String value) { write("score",value); }

	/**
	 * 0 when the store or its record does not exist yet.
	 */
	int read(String name)
	{
		try {
			RecordStore rs=RecordStore.openRecordStore(name,true);
			try {
				if(rs.getNumRecords()==0) return 0;
				return Integer.parseInt(new String(rs.getRecord(1)));
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			return 0;
		}
	}

	void write(String name,String value)
	{
		try {
			RecordStore rs=RecordStore.openRecordStore(name,true);
			byte[] data=value.getBytes();
			if(rs.getNumRecords()==0) rs.addRecord(data,0,data.length);
			else rs.setRecord(1,data,0,data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
