package unnamed;

public class ResultPair<T0,T1> {

}
