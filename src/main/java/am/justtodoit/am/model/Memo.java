/*
 * Holds one memo as a mutable bean of id, headline and full text; two memos count as equal when
 * their ids match.
 */
package am.justtodoit.am.model;

public class Memo {
	
	private long docid;
	private String headLine;
	private String fullMemo;
	
	public long getId() {
		return docid;
	}
	
	public void setId(long id) {
		this.docid = id;
	}
	
	public String getHeadLine() {
		return headLine;
	}
	
	public void setHeadLine(String title) {
		this.headLine = title;
	}
	
	public String getFullMemo() {
		return fullMemo;
	}
	
	public void setFullMemo(String content) {
		this.fullMemo = content;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Memo other = (Memo) obj;
		// Headline and text are ignored, so memos with id 5 but different text are equal.
		if (this.docid != other.docid) {
			return false;
		}
		return true;
	}
}
